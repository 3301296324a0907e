package app.mailsetting;

import app.mailreceive.setting.MailReceiveSettingFragment;

/**
 * Injects the mail receive setting fragment; implemented by the fragment component (app.di.ActivityBase).
 */
public interface MailReceiveSettingListener {
    void inject(MailReceiveSettingFragment fragment);
}
