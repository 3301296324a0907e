/*
 * Four gender choices that carry no extra data; the constants are distinguished only by name and
 * order.
 */
package app.model;

/**
 * 性別
 *
 */
public enum Gender {
    Man,
    Woman,
    NoAnswer,
    NotSelected,
    ;

    private Gender() {
    }

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

}
