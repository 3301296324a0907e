package app.di;

import app.entrypoints.ServiceListener;
import app.hiltflags.FragmentGetContextFix;
import app.hiltinternal.GeneratedComponent;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Also implements BelletixPayInjector, which makes it the type HiltBaseApplication casts to when it
 * injects the application.
 */
abstract public class ServiceBase implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, BelletixPayInjector,
        ServiceListener {

}
