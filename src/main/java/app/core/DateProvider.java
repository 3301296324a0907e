/*
 * Abstracts obtaining the current Date; SystemDateProvider reads the device clock.
 */
package app.core;

import java.util.Date;

public interface DateProvider {
    Date invoke();
}
