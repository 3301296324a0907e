package jp.calterio.android.quocardpay.presenter.main.shop;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import action.ActionFactory;
import app.error.ErrorInfo;
import app.notify.ResultState;
import app.webpay.WebViewCallbacks;
import app.webpay.WebViewLoader;
import dagger.hilt.android.lifecycle.HiltViewModel;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * State of the shop tab's page load: Loading from the start of a load until the page reports 100%
 * (Success) or its main frame fails (Error, and the error goes to the screen's alert stream).
 */
@HiltViewModel
public final class ShopViewModel extends ViewModel implements WebViewCallbacks {
    /**
     * Starts Idle, before any page is loaded.
     */
    private final MutableLiveData<ResultState> state = new MutableLiveData<>(ResultState.Idle.INSTANCE);
    private final ActionFactory.MessageStream<ErrorInfo> scope = ActionFactory.INSTANCE.createMessageStream();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public ShopViewModel() {
    }

    public MutableLiveData<ResultState> getState() {
        return state;
    }

    @Override
    public ActionFactory.MessageStream<ErrorInfo> getScope() {
        return scope;
    }

    @Override
    public void onUrlLoad(WebViewLoader loader, String url) {
        Intrinsics.checkNotNullParameter(loader, "loader");
        Intrinsics.checkNotNullParameter(url, "url");
        // Each load starts at Loading, replacing any earlier Success or Error.
        state.setValue(ResultState.Loading.INSTANCE);
        // The web view's callbacks come on the main thread, so the state is set directly.
        disposables.add(loader.loadUrl(url).subscribe(
                progress -> { },
                error -> {
                    // After an error the completion never follows, so the state stays Error until
                    // the next load.
                    state.setValue(ResultState.Error.INSTANCE);
                    scope.send(ErrorInfo.factory.create((Throwable) error));
                },
                () -> state.setValue(new ResultState.Success(Unit.INSTANCE))));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every load still subscribed, so none of their callbacks set state after the
        // view model is cleared.
        disposables.clear();
    }
}
