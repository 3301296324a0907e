/*
 * Supplies the mail address regex as a no-argument function for MailAddressFactory's lazy holder,
 * and builds a new Regex on each invoke.
 */
package app.model;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

final class MailAddressPattern extends Lambda<Regex> implements Function0<Regex> {
    public static final MailAddressPattern INSTANCE = new MailAddressPattern();

    MailAddressPattern() {
        super(0);
    }

    @Override
    public final Regex invoke() {
        // One leading character, up to 63 more that may include dots, a single @, then one to nine
        // dot-ended labels and a final label.
        return new Regex("^[0-9A-Za-z!#$%&'*=_`~\\+\\-\\/\\?\\^\\{\\|\\}]{1}[0-9A-Za-z!#$%&'*=_`~\\+\\-\\/\\?\\^\\{\\|\\}.]{0,63}@{1}([0-9A-Za-z!#$%&'*=_`~\\+\\-\\/\\?\\^\\{\\|\\}]+\\.){1,9}[0-9A-Za-z!#$%&'*=_`~\\+\\-\\/\\?\\^\\{\\|\\}]+$");
    }
}
