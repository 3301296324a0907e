/*
 * Adapts LaunchFragment.handleTransitionEvent into a one-argument function for the destination
 * channel: invoke casts each value to LaunchDestination and forwards it together with the stored
 * receiver.
 */
package jp.calterio.android.quocardpay.presenter.launch;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

final class TransitionEventBridge extends FunctionReferenceImpl implements Function1 {
    public final void handleTransitionEvent2(final LaunchDestination p1) {
        // A null destination throws here, before any navigation happens.
        Intrinsics.checkNotNullParameter(p1, "p0");
        // receiver is the one that was passed to the constructor, which is always the
        // LaunchFragment.
        LaunchFragment.dispatchTransition((LaunchFragment) receiver, p1);
    }

    @Override
    public Object invoke(Object value) {
        handleTransitionEvent2((LaunchDestination) value);
        return Unit.INSTANCE;
    }

    TransitionEventBridge(final Object receiver) {
        // The name and signature strings describe the referenced method, and arity 1 matches
        // invoke.
        super(1, receiver, LaunchFragment.class, "handleTransitionEvent", "handleTransitionEvent(Ljp/calterio/android/quocardpay/presenter/launch/LaunchDestination;)V", 0);
    }
}
