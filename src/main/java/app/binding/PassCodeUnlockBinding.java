/*
 * Abstract binding for the pass-code unlock screen. It exposes its views (root layout, OTP entry
 * view, back button, logo, numeric keyboard, title and subtitle) as public final fields and stores
 * a PassCodeUnlockViewModel. The static inflate methods inflate fragment_pass_code_unlock through
 * ViewDataBinding and cast the result to this type. A generated subclass for that layout
 * implements setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.passcode.NumericKeyboard;
import jp.calterio.android.quocardpay.presenter.passcode.unlock.PassCodeUnlockViewModel;

public abstract class PassCodeUnlockBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    /**
     * OtpView comes from an external library; NumericKeyboard is one of the app's own views for
     * entering the code.
     */
    public final OtpView otpView;
    public final ImageButton backButton;
    public final ImageView logoImage;
    public final NumericKeyboard keyboard;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    /**
     * Stored by the subclass's setViewModel and read when it binds.
     */
    protected PassCodeUnlockViewModel viewModel;

    protected PassCodeUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, OtpView otpView, ImageButton backButton, ImageView logoImage, NumericKeyboard keyboard, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        // Passes the local field count up for the subclass's observable fields, then keeps the
        // views the subclass resolved from the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.otpView = otpView;
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.keyboard = keyboard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Implementations are expected to store the view model and request a rebind.
     */
    public abstract void setViewModel(PassCodeUnlockViewModel ViewModel);

    public static PassCodeUnlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and discarded, and null is passed on as the component
        // argument.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static PassCodeUnlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Builds the binding registered for fragment_pass_code_unlock. The cast holds only because
        // that layout's binding extends this class.
        return (PassCodeUnlockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pass_code_unlock, root, attachToRoot, component);
    }
}
