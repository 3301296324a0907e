/*
 * Returns the walkthrough view-model's fully qualified class name as a constant string.
 */
package app.walkthrough;

public abstract class WalkthroughViewModelName {
	public static String getViewModelName() {return "jp.calterio.android.quocardpay.presenter.walkthrough.WalkthroughViewModel";}

}
