/*
 * Turns passcode input into events. Values set on resultLiveData reach an observer attached with
 * observeForever in the constructor. That observer forwards each string of exactly six characters
 * to the message stream returned by getState and drops all others. Because observeForever needs no
 * LifecycleOwner, forwarding works whether or not any screen is currently observing.
 */
package jp.calterio.android.quocardpay.presenter.passcode.registration;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import action.ActionFactory;
import app.passcode.PassCodeStateProvider;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PassCodeRegistrationViewModel extends ViewModel implements PassCodeStateProvider {

    /**
     * Stream of accepted six-character passcodes, exposed through getState.
     */
    private final ActionFactory.MessageStream<String> eventBus = ActionFactory.createMessageStream();
    private MutableLiveData resultLiveData;

    public PassCodeRegistrationViewModel() {
        MutableLiveData liveData = new MutableLiveData();
        // The observer chain is LiveData to FunctionObserver to PassCodeSubmitFunction.submit, and
        // it is invoked for every value set from here on.
        liveData.observeForever(new FunctionObserver(new PassCodeSubmitFunction()));
        this.resultLiveData = liveData;
    }

    @Override
    public ActionFactory.MessageStream<String> getState() {
        return eventBus;
    }

    public final MutableLiveData getResultLiveData() {
        return resultLiveData;
    }

    /**
     * A one-argument function object; invoke casts the value to String, returns Unit, and leaves
     * the real work to submit.
     */
    private final class PassCodeSubmitFunction extends Lambda implements Function1 {
        public PassCodeSubmitFunction() {
            super(1);
        }

        public final void submit(String it) {
            // Only length six passes: "123456" is sent, while "12345" or "1234567" is ignored. A
            // null value would throw here when its length is read.
            if (it.length() == 6) {
                PassCodeRegistrationViewModel.this.getState().send(it);
            }
        }

        @Override
        public Object invoke(Object obj) {
            submit((String) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts a Kotlin function to a LiveData Observer. equals and hashCode compare the wrapped
     * function, so two adapters around the same function count as the same observer.
     */
    private static final class FunctionObserver implements Observer, FunctionAdapter {
        private final Function1 function;

        FunctionObserver(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }

        public final boolean equals(Object other) {
            if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
            }
            return false;
        }

        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }
}
