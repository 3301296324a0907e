/*
 * Builds c_2 values that produce a FeatureEntry. createRecord wraps an entry made from two fixed
 * strings. createContextual hands c_2 a callback that takes a d_2, reads a Context from it through
 * a(Context.class), and turns that Context into the version string with a caller-supplied
 * ValueFormatter.
 */
package app.feature;

import android.content.Context;

import c4.c_2;

import c4.d_2;

import c4.q_2;

public abstract class ComponentFactories {
    public interface ValueFormatter {
        String format(Object context);
    }

    public static c_2 createRecord(String name, String version) {
        return c_2.l(FeatureEntry.create(name, version), FeatureEntry.class);
    }

    public static c_2 createContextual(String name, ValueFormatter valueFormatter) {
        return c_2.m(FeatureEntry.class)
            .b(q_2.k(Context.class))
            .f(container -> createWithContext(name, valueFormatter, container))
            .d();
    }

    private static FeatureEntry createWithContext(String name, ValueFormatter formatter, d_2 container) {
        Context context = container.a(Context.class);
        return FeatureEntry.create(name, formatter.format(context));
    }
}
