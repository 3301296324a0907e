package jp.calterio.android.quocardpay.presenter.launch;

import fb.l_2;

import gb.p_2;
import gb.s_2;

import ta.f0_2;

/**
 * Passes each destination emitted by the view model on to the fragment's private
 * handleTransitionEvent.
 */
final class TransitionEventBridge extends p_2 implements l_2 {
    public final void handleTransitionEvent2(final LaunchDestination p1) {
        s_2.f(p1, "p0");
        // f is the receiver that was passed to the constructor, which is always the
        // LaunchFragment.
        LaunchFragment.dispatchTransition((LaunchFragment) f, p1);
    }

    @Override
    public Object invoke(Object value) {
        handleTransitionEvent2((LaunchDestination) value);
        return f0_2.a;
    }

    TransitionEventBridge(final Object receiver) {
        super(1, receiver, LaunchFragment.class, "handleTransitionEvent", "handleTransitionEvent(Ljp/calterio/android/quocardpay/presenter/launch/LaunchDestination;)V", 0);
    }
}
