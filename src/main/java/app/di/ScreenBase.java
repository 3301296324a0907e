/*
 * Joins Hilt's service component, the GeneratedComponent marker and ScreenInjector in one bodiless
 * abstract type.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import app.service.ScreenInjector;

abstract public class ScreenBase implements ServiceComponent, GeneratedComponent, ScreenInjector {

}
