package app.entrypoint;

import android.content.Context;

import contexts.ContextResolver;
import entrypoints.EntryPointResolver;

public final class EntryPointAccessor {
    public static final EntryPointAccessor INSTANCE = new EntryPointAccessor();

    private EntryPointAccessor() {
    }

    /**
     * Always hands the application context, not the given one, to the resolver; context must be
     * non-null.
     */
    public static final Object getEntryPoint(Context context, Class cls) {
        return EntryPointResolver.resolve(ContextResolver.resolve(context.getApplicationContext()), cls);
    }
}
