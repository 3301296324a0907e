package app.feature;

import android.content.Context;

import com.google.firebase.components.Component;

import com.google.firebase.components.ComponentContainer;

import com.google.firebase.components.Dependency;

public abstract class ComponentFactories {
    public interface ValueFormatter {
        String format(Object context);
    }

    /**
     * The version is fixed when the component is declared.
     */
    public static Component createRecord(String name, String version) {
        return Component.intoSet(FeatureEntry.create(name, version), FeatureEntry.class);
    }

    /**
     * The version is computed from the container's Context when the entry is created, not when
     * this component is declared.
     */
    public static Component createContextual(String name, ValueFormatter valueFormatter) {
        return Component.intoSetBuilder(FeatureEntry.class)
            .b(Dependency.required(Context.class))
            .f(container -> createWithContext(name, valueFormatter, container))
            .d();
    }

    private static FeatureEntry createWithContext(String name, ValueFormatter formatter, ComponentContainer container) {
        Context context = container.a(Context.class);
        return FeatureEntry.create(name, formatter.format(context));
    }
}
