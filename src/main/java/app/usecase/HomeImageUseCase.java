/*
 * Reads the home image from AppSettings and emits it as a HomeImageResponse. buildUseCaseSingle
 * only wraps emitHomeImage in Single.create. Each subscription therefore reads the setting again
 * and sees its current value, not the value present when the Single was built.
 */
package app.usecase;

import app.core.ExecutionThreads;
import app.core.SingleUseCase;
import app.core.UseCase;
import app.model.HomeImage;
import app.settings.AppSettings;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class HomeImageUseCase extends SingleUseCase {
    private final AppSettings appPrefAccessor;

    public HomeImageUseCase(AppSettings appPrefAccessor, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(appPrefAccessor, "appPrefAccessor");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.appPrefAccessor = appPrefAccessor;
    }

    @Override
    protected Single buildUseCaseSingle() {
        // Settings are read inside the callback passed to Single.create, not while buildUseCaseSingle runs.
        Single create = Single.create(emitter -> HomeImageUseCase.emitHomeImage(this, emitter));
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    /**
     * Emits one success per subscription; if getHomeImage2 returns null, the response constructor
     * throws, and Single.create turns that exception into an error signal instead of a success.
     */
    private static final void emitHomeImage(HomeImageUseCase useCase, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "it");
        emitter.onSuccess(new HomeImageUseCase.HomeImageResponse(useCase.appPrefAccessor.getHomeImage2()));
    }

    /**
     * Carries the HomeImage read from settings; equals and hashCode delegate to it, so two
     * responses holding equal images are equal.
     */
    public static final class HomeImageResponse implements UseCase.ResponseValue {
        private final HomeImage homeImage;

        public HomeImageResponse(HomeImage homeImage) {
            Intrinsics.checkNotNullParameter(homeImage, "homeImage");
            this.homeImage = homeImage;
        }

        public final HomeImage getHomeImage() {
            return this.homeImage;
        }

        public String toString() {
            return "Response(homeImage=" + this.homeImage + ")";
        }

        public int hashCode() {
            return this.homeImage.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HomeImageResponse)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.homeImage, ((HomeImageResponse) other).homeImage)) {
                return false;
            }
            return true;
        }
    }
}
