package app.model;

import gb.s_2;

public abstract class QuoValueCodes {
    public static final QuoValueCode toQuoValueCode(String value) {
        s_2.f(value, "<this>");
        // Returns null for input that is not a valid code.
        return QuoValueCode.companion.parse(value);
    }
}
