package jp.calterio.android.quocardpay.presenter.walkthrough

import action.ActionFactory
import androidx.lifecycle.ViewModel
import app.walkthrough.WalkthroughNavigation

/**
 * The walkthrough's two buttons: the one on the first pages skips to the last page, the one on
 * the last page finishes the walkthrough.
 */
class WalkthroughViewModel : ViewModel(), WalkthroughNavigation {
    val skipSink: ActionFactory.ObservableEvent = ActionFactory.createObservableEvent()
    val finishSink: ActionFactory.ObservableEvent = ActionFactory.createObservableEvent()

    /**
     * The first navigation is the skip and the second is the finish.
     */
    override fun getFirstNavigation(): ActionFactory.ObservableEvent = skipSink

    override fun getSecondNavigation(): ActionFactory.ObservableEvent = finishSink

    /**
     * Fires skipSink, which observers of getFirstNavigation receive.
     */
    fun onNextClick() {
        skipSink.fire()
    }

    /**
     * Fires finishSink, which observers of getSecondNavigation receive.
     */
    fun onPreviousClick() {
        finishSink.fire()
    }
}
