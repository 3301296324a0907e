/*
 * Fetches a Hilt entry point of the requested interface from the application component, reaching
 * the Application through the given context's application context.
 */
package app.entrypoint;

import android.content.Context;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.EntryPoints;

public final class EntryPointAccessor {
    public static final EntryPointAccessor INSTANCE = new EntryPointAccessor();

    private EntryPointAccessor() {
    }

    public static final Object getEntryPoint(Context context, Class cls) {
        return EntryPoints.get(Contexts.getApplication(context.getApplicationContext()), cls);
    }
}
