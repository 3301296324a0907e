/*
 * Returns a new Date holding the current system time on each call.
 */
package app.core;

import java.util.Date;

public final class SystemDateProvider implements DateProvider {
    @Override
    public Date invoke() {
        return new Date();
    }
}
