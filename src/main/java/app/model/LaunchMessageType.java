/*
 * Enum with a single constant whose string key is read through getKey, and ENTRIES lists the
 * constants in declaration order.
 */
package app.model;

public enum  LaunchMessageType {

    LAUNCH_MESSAGE("launch_message_android")  ;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String key;

    public final String getKey() {
        return key;
    }

    private LaunchMessageType(String key) {
        this.key = key;
    }
}
