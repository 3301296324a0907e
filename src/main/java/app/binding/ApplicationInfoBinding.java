/*
 * Binds the views of the fragment_application_info layout under a ScrollView root. inflate builds
 * the view tree without attaching it, adds it to the parent on request, then passes it to bind.
 * bind looks up two buttons and a text view by id and stores them in final fields. Callers reach
 * the ScrollView through getRoot and the children through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;
import jp.calterio.android.quocardpay.R;

public final class ApplicationInfoBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatButton debugFcmButton;

    @NonNull
    public final AppCompatButton licenseButton;

    @NonNull
    public final TextView versionText;

    private ApplicationInfoBinding(@NonNull ScrollView rootView,
                                   @NonNull AppCompatButton debugFcmButton,
                                   @NonNull AppCompatButton licenseButton, @NonNull TextView versionText) {
        this.rootView = rootView;
        this.debugFcmButton = debugFcmButton;
        this.licenseButton = licenseButton;
        this.versionText = versionText;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplicationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and then attaches by hand, so bind always receives the
        // inflated root rather than the parent. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_application_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplicationInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so breaking out of the labelled block leaves the
        // id of the view that was not found. The checks run in order, so only the first absent
        // view is reported.
        missingId: {
            id = R.id.debugFcmItem;
            AppCompatButton debugFcmItem = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (debugFcmItem == null) {
                break missingId;
            }

            id = R.id.licenseItem;
            AppCompatButton licenseItem = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (licenseItem == null) {
                break missingId;
            }

            id = R.id.versionText;
            TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // The root is cast to ScrollView, so a root of any other type makes bind throw
            // ClassCastException.
            return new ApplicationInfoBinding((ScrollView) rootView, debugFcmItem, licenseItem,
                    versionText);
        }
        // Turns the numeric id into its resource name so the exception message shows which view is
        // missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
