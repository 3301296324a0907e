package app.model;

/**
 * 性別
 *
 */
public enum Gender {
    Man,
    Woman,
    NoAnswer,
    /**
     * Kept separate from NoAnswer: "not selected" and "chose not to answer" are distinct states.
     */
    NotSelected,
    ;

    private Gender() {
    }

    private static final za.a_2 entries = za.b_2.a(values());

}
