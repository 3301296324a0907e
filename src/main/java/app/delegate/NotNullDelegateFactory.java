/*
 * Singleton that returns a new NotNullDelegate on each notNull call, so two properties never share
 * a stored value.
 */
package app.delegate;

public final class NotNullDelegateFactory {
    public static final NotNullDelegateFactory INSTANCE = new NotNullDelegateFactory();

    private NotNullDelegateFactory() {
    }

    public final PropertySetter notNull() {
        return new NotNullDelegate();
    }
}
