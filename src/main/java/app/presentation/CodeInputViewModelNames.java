/*
 * Supplies a fixed, fully qualified class-name string that ViewModelClassResolver reads.
 */
package app.presentation;

public abstract class CodeInputViewModelNames {
    public static String name() {
        return "jp.calterio.android.quocardpay.presenter.main.codeinput.CodeInputViewModel";
    }
}
