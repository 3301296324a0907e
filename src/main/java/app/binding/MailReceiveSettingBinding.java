/*
 * Abstract binding for fragment_mail_receive_setting. It holds the mail switch, the content
 * layout, the save button, the ScrollView and a MailReceiveSettingViewModel slot. The inflate
 * overloads create the concrete binding through ViewDataBinding.inflateInternal.
 * MailReceiveSettingBindingImpl implements setViewModel, which writes the field that getViewModel
 * returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.menu.mailreceive.MailReceiveSettingViewModel;

public abstract class MailReceiveSettingBinding extends ViewDataBinding {

    @NonNull
    public final Switch mailSwitch;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final ScrollView scrollView;

    /**
     * Null until setViewModel runs. The subclass reads this field at click time and during every
     * binding pass.
     */
    protected MailReceiveSettingViewModel viewModel;

    protected MailReceiveSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Switch mailSwitch,
        LinearLayout contentLayout,
        Button saveButton,
        ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mailSwitch = mailSwitch;
        this.contentLayout = contentLayout;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
    }

    public MailReceiveSettingViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable MailReceiveSettingViewModel viewModel);

    @NonNull
    public static MailReceiveSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static MailReceiveSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the layout's registered binding is this type or a subclass
        // of it.
        return (MailReceiveSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mail_receive_setting, root, attachToRoot, component);
    }

}
