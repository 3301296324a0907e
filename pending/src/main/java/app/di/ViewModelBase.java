package app.di;

import app.hiltcomponents.ViewModelComponent;
import app.hiltinternal.GeneratedComponent;
import app.hiltlifecycle.HiltViewModelFactory;

/**
 * View-model component that exposes the entry point used by HiltViewModelFactory.
 */
abstract public class ViewModelBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {

}
