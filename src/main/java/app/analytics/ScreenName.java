/*
 * Lists the screens tracked for analytics, each paired with the title that logScreenView sends as
 * the screen_name parameter. The title, not the constant's name, is what gets logged. Renaming a
 * constant therefore leaves reports unchanged, while editing a title changes the logged screen
 * name.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScreenName {
    Launch("スプラッシュ"),
    Home("ホーム"),
    CodeInput("バリューコード入力"),
    Shop("使えるお店"),
    Topics("お知らせ一覧"),
    Campaigns("キャンペーン一覧"),
    Attribute("属性入力"),
    TopicDetail("お知らせ詳細"),
    PaymentBarcode("決済バーコード"),
    /**
     * The four walkthrough titles share a prefix and differ only in their suffix, so each page is
     * logged separately.
     */
    Walkthrough1("ウォークスルー_アプリ概要"),
    Walkthrough2("ウォークスルー_利用方法"),
    Walkthrough3("ウォークスルー_磁気カード注意"),
    Walkthrough4("ウォークスルー_はじめましょう"),
    CreateUserMailAddressInput("会員登録メアド入力"),
    CreateUserCodeInput("会員登録コード入力"),
    CreateUserComplete("会員登録完了"),
    MailUpdateMailAddressInput("会員更新メアド入力"),
    MailUpdateCodeInput("会員更新コード入力"),
    ChargeConfirm("バリューコード保存確認"),
    History("利用履歴一覧"),
    ExpirationDate("有効期限一覧"),
    ChargedQuoValues("保存済みカード一覧"),
    ChargedQuoValueDetail("保存済みカード詳細"),
    SettingTop("設定一覧"),
    MailReceiveSetting("メール受信設定"),
    FentaLia("プッシュ通知設定"),
    PassCodeSettingTop("パスコード設定_トップ"),
    PassCodeSettingFirst("パスコード設定_入力1回目"),
    PassCodeSettingSecond("パスコード設定_入力2回目"),
    PassCodeInput("パスコード入力"),
    UsersGuide("ご利用ガイド"),
    FAQ("よくあるご質問"),
    Terms("利用規約"),
    TermsOfCampaign("キャンペーン規約"),
    Contacts("お問い合わせ"),
    PrivacyPolicy("プライバシーポリシー"),
    Licences("ライセンス情報"),
    ApplicationInfo("アプリについて"),
    DeleteUser("退会");
    
    private static final EnumEntries entries;
    /**
     * Japanese screen title, logged exactly as written.
     */
    private final String title;

    static {
        ScreenName[] enumArr = values();
        entries = EnumEntriesKt.enumEntries(enumArr);
    }

    ScreenName(String title) {
        this.title = title;
    }

    /**
     * Read by logScreenView when it builds the screen_view parameters.
     */
    public final String getTitle() {
        return this.title;
    }
}
