package app.expiration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.k0_2;

import dagger.hilt.android.internal.managers.f_2;

public abstract class InjectableFragment extends Fragment implements e7.b_2 {
    private ContextWrapper baseContext;
    private boolean contextInjected;
    private final Object componentLock = new Object();
    private volatile f_2 componentManager;
    private boolean injected;

    InjectableFragment() {
    }

    private void ensureContext() {
        if (this.baseContext == null) {
            // Wraps the host context once; later calls reuse the same wrapper.
            this.baseContext = f_2.b(super.getContext(), this);
            this.contextInjected = z6.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public Context getContext() {
        // Before attach there is no host context, so null is returned instead of building a
        // wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureContext();
        return this.baseContext;
    }

    @Override
    public k0_2.b_2 getDefaultViewModelProviderFactory() {
        return c7.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final f_2 getComponentManager() {
        // Double-checked locking: the volatile field plus the lock creates the manager only once,
        // even across threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting so a second onAttach never injects twice.
            this.injected = true;
            ((ExpirationDateListener) d()).onItemSelected((ExpirationDateFragment) e7.d_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // A fragment kept across a new activity would hold the old wrapper; this check fails fast
        // in that case.
        e7.c_2.c(contextWrapper == null || f_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters from this fragment use the wrapped context, so views inflated here see the
        // same component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(f_2.c(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Both onAttach overloads run the same steps; injectIfNeeded keeps injection to one time.
        injectIfNeeded();
    }
}
