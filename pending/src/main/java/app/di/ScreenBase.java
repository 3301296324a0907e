package app.di;

import app.hiltcomponents.ServiceComponent;
import app.hiltinternal.GeneratedComponent;
import app.service.ScreenInjector;

/**
 * Service component that adds the ScreenInjector entry point.
 */
abstract public class ScreenBase implements ServiceComponent, GeneratedComponent, ScreenInjector {

}
