/*
 * Supplies dependency injection for the create-user activity through Hilt's
 * ActivityComponentManager. The constructor registers a listener so that inject() runs once a
 * context becomes available. inject() then asks the lazily built component to populate the object
 * as a CreateUserActivity. The component manager is created on first use and reused by later
 * calls, and the view-model factory is wrapped so Hilt can supply view models.
 */
package jp.calterio.android.quocardpay.presenter.createuser;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import createuser.CreateUserComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class CreateUserBaseActivity extends AppCompatActivity implements GeneratedComponentManager  {
  // Volatile so that the double-checked read in getComponentManager sees a fully built manager
  // when it is read from another thread.
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  CreateUserBaseActivity() {
    initInjection();
  }

  private void initInjection() {
    this.addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // The injected flag turns repeated calls into no-ops, and the cast succeeds only when the
  // runtime object is a CreateUserActivity.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CreateUserComponent) generatedComponent()).inject(UnsafeCasts.<CreateUserActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
