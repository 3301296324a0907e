/*
 * Declares the app's persisted settings as setter and getter pairs, covering guidance and
 * walkthrough flags, wallet credentials, UUID, mail addresses, push token, pass code and lockout
 * data, listed IDs and the home image. Most getters carry a trailing 2 in their name. The topic-ID
 * setter is setTopicIds, even though its getter is getLastListedTopicIds2.
 * hasCreateRequestingMailAddress and clearDirtyQuoValueCode are shortcuts over the same values as
 * their neighbours. In AppSettingsStore, clear wipes the main settings file, but the walkthrough
 * flag lives in a separate file and is kept.
 */
package app.settings;

import java.util.Date;
import java.util.Set;

import app.model.HomeImage;
import app.model.QuoValueCode;

/**
 * アプリケーション設定。
 */
public interface AppSettings {

    /**
     * 初回チャージ案内を表示済かどうかを保存する。
     */
    void setShownFirstChargeGuidance(boolean shown);

    /**
     * 初回チャージ案内を表示済かどうか。
     */
    boolean getShownFirstChargeGuidance();

    /**
     * 通知許可をリクエストした日時を保存する。
     */
    void setLastDateOfNotificationPermissionRequest(Date date);

    /**
     * 通知許可をリクエストした日時。
     */
    Date getLastDateOfNotificationPermissionRequest2();

    /**
     * ウォレットコードを保存する。
     */
    void setWalletCode(String walletCode);

    /**
     * ウォレットコード。
     */
    String getWalletCode2();

    /**
     * ウォレットパスワードを保存する。
     */
    void setWalletPassword(String password);

    /**
     * ウォレットパスワード。
     */
    String getWalletPassword2();

    /**
     * UUIDを保存する。
     */
    void setUuid(String uuid);

    /**
     * UUID。
     */
    String getUuid2();

    /**
     * キャンペーン情報の受信許可を保存する。
     */
    void setAcceptCampaignInfoReceive(boolean accept);

    /**
     * キャンペーン情報の受信許可。
     */
    boolean getAcceptCampaignInfoReceive2();

    /**
     * ID登録依頼に使用したメールアドレスを保存する。
     */
    void setCreateRequestingMailAddress(String address);

    /**
     * ID登録依頼に使用したメールアドレス。
     */
    String getCreateRequestingMailAddress2();

    /**
     * ID登録依頼に使用したメールアドレスが保存されているかどうか。
     */
    boolean hasCreateRequestingMailAddress();

    /**
     * メールアドレスの変更依頼に使用したメールアドレスを保存する。
     */
    void setUpdateRequestingMailAddress(String address);

    /**
     * メールアドレスの変更依頼に使用したメールアドレス。
     */
    String getUpdateRequestingMailAddress2();

    /**
     * Unsuffixed alias that only forwards to getUpdateRequestingMailAddress2, so implementers need
     * not override it.
     */
    default String getUpdateRequestingMailAddress() {
        return getUpdateRequestingMailAddress2();
    }

    /**
     * プッシュ通知のデバイストークンを保存する。
     */
    void setPushDeviceToken(String token);

    /**
     * プッシュ通知のデバイストークン。
     */
    String getPushDeviceToken2();

    /**
     * 変更されたクオバリューコードを保存する。
     */
    void setDirtyQuoValueCode(QuoValueCode quoValueCode);

    /**
     * 変更されたクオバリューコードを消去する。
     */
    void clearDirtyQuoValueCode();

    /**
     * 変更されたクオバリューコード。
     */
    QuoValueCode getDirtyQuoValueCode2();

    /**
     * 設定が一つ以上保存されているかどうか。
     */
    boolean hasStoredSettings();

    /**
     * ウォークスルーを表示済かどうかを保存する。
     */
    void setShownWalkthrough(boolean shown);

    /**
     * ウォークスルーを表示済かどうか。
     */
    boolean getShownWalkthrough2();

    /**
     * パスコードを保存する。
     */
    void setPassCode(String passCode);

    /**
     * パスコード。
     */
    String getPassCode2();

    /**
     * 指紋認証を利用するかどうかを保存する。
     */
    void setUseFingerprintAuthentication(boolean useFingerprintAuthentication);

    /**
     * 指紋認証を利用するかどうか。
     */
    boolean getUseFingerprintAuthentication2();

    /**
     * パスコードによるロック解除の失敗回数を保存する。
     */
    void setPassCodeUnlockFailureCount(int count);

    /**
     * パスコードによるロック解除の失敗回数。
     */
    int getPassCodeUnlockFailureCount2();

    /**
     * パスコードのロックアウト時間（ミリ秒）を保存する。
     */
    void setPassCodeLockOutTimeMillis(long lockOutTimeMillis);

    /**
     * パスコードのロックアウト時間（ミリ秒）。
     */
    long getPassCodeLockOutTimeMillis2();

    /**
     * 最後に一覧に表示したキャンペーンIDを保存する。
     */
    void setLastListedCampaignIds(Set campaignIds);

    /**
     * 最後に一覧に表示したキャンペーンID。
     */
    Set getLastListedCampaignIds2();

    /**
     * 最後に一覧に表示したトピックID。
     */
    Set getLastListedTopicIds2();

    /**
     * 最後に一覧に表示したトピックIDを保存する。
     */
    void setTopicIds(Set topicIds);

    /**
     * ホーム画像を保存する。
     */
    void setHomeImage(HomeImage homeImage);

    /**
     * ホーム画像。
     */
    HomeImage getHomeImage2();

    /**
     * 設定を消去する。
     */
    void clear();
}
