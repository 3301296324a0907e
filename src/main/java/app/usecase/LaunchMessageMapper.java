/*
 * Stateless function, shared through INSTANCE, that wraps a launch message string in a
 * LaunchMessageResponse for LaunchMessageUseCase.
 */
package app.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LaunchMessageMapper extends Lambda implements Function1 {
    public static final LaunchMessageMapper INSTANCE = new LaunchMessageMapper();

    LaunchMessageMapper() {
        super(1);
    }

    /**
     * Throws on a null string, so responses built here never hold null.
     */
    public final LaunchMessageUseCase.LaunchMessageResponse map(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        return new LaunchMessageUseCase.LaunchMessageResponse(str);
    }

    @Override
    public Object invoke(Object value) {
        return map((String) value);
    }
}
