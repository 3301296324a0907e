/*
 * Passes link strings to parseDeepLink and checks which DeepLink subtype comes back and what field
 * it carries. Each value-charge and mail-auth case is written in both the giftwallet scheme form
 * and the https applink form, and both must give the same value. A malformed link or one from a
 * foreign host must give null rather than a partly filled link.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The links the app opens, in both their app-scheme and https forms, and the ones it must refuse.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    @Test
    public void valueChargeLinksGiveTheCode() {
        // The scheme form carries the code in the quovalue query parameter, and the https form
        // carries it as the last path segment.
        DeepLink scheme = DeepLinkParsingKt.parseDeepLink("giftwallet://valuecharge/?quovalue=TESTVALUE0001000");
        DeepLink appLink = DeepLinkParsingKt.parseDeepLink("https://applink.giftwallet.example/valuecharge/TESTVALUE0001000");
        assertEquals("TESTVALUE0001000", ((DeepLink.ValueChargeDeepLink) scheme).getQuoValue());
        assertEquals("TESTVALUE0001000", ((DeepLink.ValueChargeDeepLink) appLink).getQuoValue());
        // The type is checked only on the scheme form.
        assertEquals("valuecode", scheme.getType());
    }

    @Test
    public void mailAuthLinksGiveTheAuthCode() {
        // Parameters other than authcode, here x=1, must not stop the code from being read.
        DeepLink scheme = DeepLinkParsingKt.parseDeepLink("giftwallet://mailauth/?authcode=123456&x=1");
        DeepLink appLink = DeepLinkParsingKt.parseDeepLink("https://applink.giftwallet.example/mailauth/123456");
        assertEquals("123456", ((DeepLink.MailAuthDeepLink) scheme).getAuthCode());
        assertEquals("123456", ((DeepLink.MailAuthDeepLink) appLink).getAuthCode());
    }

    @Test
    public void launchLinkTakesAnyPath() {
        // Launch links are accepted both bare and with a path and query after the host.
        assertTrue(DeepLinkParsingKt.parseDeepLink("giftwallet://launch") instanceof DeepLink.LaunchDeepLink);
        assertTrue(DeepLinkParsingKt.parseDeepLink("giftwallet://launch/news?id=3") instanceof DeepLink.LaunchDeepLink);
    }

    @Test
    public void malformedOrForeignLinksGiveNothing() {
        // Each line fails one rule: no quovalue, an extra path segment, authcode without a value,
        // no authcode, a foreign host, and an unknown host.
        assertNull(DeepLinkParsingKt.parseDeepLink("giftwallet://valuecharge/?other=1"));
        assertNull(DeepLinkParsingKt.parseDeepLink("giftwallet://valuecharge/extra?quovalue=X"));
        assertNull(DeepLinkParsingKt.parseDeepLink("giftwallet://mailauth/?authcode"));
        assertNull(DeepLinkParsingKt.parseDeepLink("giftwallet://mailauth/"));
        assertNull(DeepLinkParsingKt.parseDeepLink("https://www.example.com/valuecharge/X"));
        assertNull(DeepLinkParsingKt.parseDeepLink("giftwallet://unknown/"));
    }
}
