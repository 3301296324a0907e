package androidx.databinding;

/**
 * The data-binding compiler generates this interface per app, with a getter for each binding-adapter class that has
 * instance adapters; this app's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
