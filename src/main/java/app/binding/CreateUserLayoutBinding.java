/*
 * Abstract view holder for the user-creation screen: it keeps final references to two images, a
 * submit button and a message text, plus the CreateUserViewModel that a subclass such as
 * MailRegistCompleteBinding sets through setModel and uses in its binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.presenter.createuser.CreateUserViewModel;

public abstract class CreateUserLayoutBinding extends ViewDataBinding {

    public final ImageView logoImage;

    public final ImageView completeImage;

    public final Button submitButton;

    public final TextView messageText;

    protected CreateUserViewModel model;

    /**
     * The logo parameter is stored as logoImage; all views are stored as given, without null
     * checks.
     */
    protected CreateUserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView logo, ImageView completeImage, Button submitButton,
                                      TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.logoImage = logo;
        this.completeImage = completeImage;
        this.submitButton = submitButton;
        this.messageText = messageText;
    }

    public abstract void setModel(CreateUserViewModel CreateUserViewModel);

}
