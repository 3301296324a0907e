/*
 * Lists the analytics events the app can record, and ties each one to a fixed string.
 * AnalyticsKt.logEvent reads that string through getEventName and passes it to Firebase Analytics
 * as the event name. So the string, not the constant's name, is what gets logged. Renaming a
 * constant leaves the logged name unchanged, but editing a string changes the name the event is
 * logged under.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnalyticsEvent {
    RootCheckFailed("root_check_failed"),
    LaunchDeferredLink("launch_deferred_link"),
    LaunchDeepLink("launch_deeplink"),
    SkipWalkthrough("skip_walkthrough"),
    ResendAuthCode("resend_authcode"),
    AuthCodeFailed("authcode_failed"),
    CompleteSignUp("complete_signup"),
    GetQuoValue("get_quovalue"),
    CompleteChargeQuoValue("complete_charge_quovalue"),
    ShowLimitedCardChargeInfoDialog("show_limited_card_charge_info_dialog"),
    ShowOrderOfWithdraw("show_order_of_withdraw"),
    ShowHome("show_home"),
    ShowExclusiveCardDialog("show_exclusive_card_dialog"),
    /**
     * Logged as show_first_charged_tutorial, although the constant's name says Dialog.
     */
    ShowFirstChargedDialog("show_first_charged_tutorial"),
    ShowAvailableShop("show_available_shop"),
    ShowShop("show_shop"),
    GetBarcode("get_barcode"),
    CompletePayment("complete_payment"),
    /**
     * Logged as timeout_barcode, so the constant's name and its event string do not match; search
     * logs by the string.
     */
    TimeoutOneTimeCode("timeout_barcode"),
    ShowEnlargedBarcode("show_enlarged_barcode"),
    ShowTopics("show_topics"),
    ShowTopicDetail("show_topic_detail"),
    ShowCampaigns("show_campaigns"),
    ShowAttribute("show_attribute"),
    CreateCampaignUser("create_campaign_user"),
    EntryCampaign("entry_campaign"),
    ShowExternalCampaign("show_external_campaign"),
    ShowQuovalueDetail("show_quovalue_detail"),
    ChangeHomeImage("change_home_image"),
    ShowExpirationDate("show_expiration_date"),
    ConfirmValueCodeInput("confirm_valuecode_input"),
    SettingPassCode("setting_passcode"),
    ChangePassCode("change_passcode"),
    ChangeBiometric("change_biometric"),
    SuccessUnlock("success_unlock"),
    /**
     * Logged as failed_unlock, not failure_unlock.
     */
    FailureUnlock("failed_unlock"),
    LockoutPassCode("lockout_passcode"),
    LockoutBiometric("lockout_biometric"),
    /**
     * Logged as show_guide, without the users part of the constant's name.
     */
    ShowUsersGuide("show_guide"),
    ShowFaq("show_faq"),
    ShowContacts("show_contacts"),
    ShowTerms("show_terms"),
    ShowPrivacyPolicy("show_privacy_policy"),
    ShowTermsOfCampaign("show_terms_of_campaign"),
    ShowLicences("show_licences"),
    DeleteUser("delete_user"),
    Logout("logout"),
    /**
     * The two attestation events use an andr_ prefix, unlike every other string here.
     */
    Attestation("andr_attest_res"),
    AttestationTimeout("andr_attest_timeout"),
    DeviceInfo("device_info");
    
    /**
     * Kotlin's EnumEntries view of values(), built once in the static block below.
     */
    private static final EnumEntries entries;
    private final String eventName;

    static {
        AnalyticsEvent[] enumArr = values();
        entries = EnumEntriesKt.enumEntries(enumArr);
    }

    AnalyticsEvent(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Returns the constructor's string, which logEvent sends as the Firebase event name.
     */
    public final String getEventName() {
        return this.eventName;
    }
}
