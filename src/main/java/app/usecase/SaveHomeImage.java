/*
 * Stores a home image in the app settings and signals success with the shared empty response. The
 * work is deferred: Single.create runs the store only when the returned Single is subscribed, and
 * each subscription stores it again. Request wraps the HomeImage with field-based equality.
 */
package app.usecase;

import io.reactivex.Single;

import app.core.ExecutionThreads;
import app.core.RequestSingleUseCase;
import app.core.UseCase;
import app.core.UseCase.EmptyResponseValue;

import app.model.HomeImage;

import app.settings.AppSettings;

import kotlin.jvm.internal.Intrinsics;

public final class SaveHomeImage extends RequestSingleUseCase<SaveHomeImage.Request, EmptyResponseValue> {
    private final AppSettings appPrefAccessor;



    public SaveHomeImage(AppSettings appPrefAccessor,
                         ExecutionThreads executionThreads) {
        super(executionThreads);

        this.appPrefAccessor = appPrefAccessor;
    }

    @Override
    protected Single<EmptyResponseValue> executeUseCase(Request requestValue) {
        return Single.create((it) -> {
            // If setHomeImage throws, Single.create catches the exception and delivers it as an
            // error. onSuccess is therefore reached only after the store has returned.
            SaveHomeImage.this.appPrefAccessor.setHomeImage(requestValue.getHomeImage());
            // EmptyResponseValue.INSTANCE carries no data; the success signal itself is the
            // result.
            it.onSuccess(EmptyResponseValue.INSTANCE);
        });
    }


    public static final class Request implements UseCase.RequestValues {
        private final HomeImage homeImage;

        public Request(HomeImage homeImage) {
            this.homeImage = homeImage;
        }

        public HomeImage getHomeImage() {
            return this.homeImage;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Request)) {
                return false;
            } else {
                Request other = (Request)o;
                // Two Requests are equal when their HomeImage values are equal under areEqual.
                if (!Intrinsics.areEqual(this.homeImage, other.homeImage)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.homeImage.hashCode();
        }

        public String toString() {
            return "Request(homeImage=" + this.homeImage + ")";
        }
    }
}
