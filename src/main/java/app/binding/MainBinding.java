/*
 * Abstract binding for the main screen, exposing the menu button, root and fragment container
 * layouts, bottom navigation, toolbar, toolbar logo and title as public fields. It also holds two
 * boxed Boolean variables that MainBindingImpl turns into bottom-navigation and toolbar state.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBinding extends ViewDataBinding {

    public final ImageButton menuButton;
    public final ConstraintLayout rootLayout;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout fragmentContainer;
    public final Toolbar toolbar;
    public final ImageView toolbarLogo;
    public final TextView toolbarTitle;
    /**
     * Boxed, so it may be null until set; the implementation unboxes null as false.
     */
    protected Boolean isButtonEnabled;
    protected Boolean isNavigationVisible;

    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton menuButton,
                          ConstraintLayout rootLayout, FrameLayout fragmentContainer, BottomNavigationView bottomNavigation,
                          Toolbar toolbar, ImageView toolbarLogo, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuButton = menuButton;
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.bottomNavigation = bottomNavigation;
        this.toolbar = toolbar;
        this.toolbarLogo = toolbarLogo;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Implementations store the flag and schedule a rebind of the bottom navigation.
     */
    public abstract void setNavigationVisible(Boolean isNavigationVisible);

    /**
     * Implementations store the flag and schedule a rebind of the toolbar.
     */
    public abstract void setButtonEnabled(Boolean isButtonEnabled);

}
