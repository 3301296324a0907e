package app.model;

public enum  LaunchMessageType {

    /**
     * The key string is fixed per constant and read through getKey.
     */
    LAUNCH_MESSAGE("launch_message_android")  ;

    private static final za.a_2 ENTRIES = za.b_2.a(values());

    private final String key;

    public final String getKey() {
        return key;
    }

    private LaunchMessageType(String key) {
        this.key = key;
    }
}
