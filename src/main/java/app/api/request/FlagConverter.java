package app.api.request;

public final class FlagConverter {
    private FlagConverter() {
    }

    public final static FlagConverter instance = new FlagConverter();

    // true is sent as "0", false as "1"
    public final String toFlag(boolean value) {
        // Inverted mapping: do not change it to the usual "1"-for-true without the server changing
        // too.
        return value ? "0" : "1";
    }
}
