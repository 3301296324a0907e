/*
 * Stores all AppSettings values in two private SharedPreferences files, giving each setting its
 * own preference object bound to a fixed key and a default. Every accessor forwards to its
 * preference object and passes this store plus the matching PROPERTIES entry as the property
 * argument. The main file holds everything except the walkthrough flag, which sits in a second
 * file that clear() never touches. Wallet code, password and UUID are read through
 * StringPreference's in-memory copy, and the dirty QuoValueCode through ObjectPreference's cached
 * object. clear() therefore has to reset those three strings after wiping the file.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import app.model.HomeImage;
import app.model.QuoValueCode;

import kotlin.collections.SetsKt;

/**
 * アプリケーション設定ストア。
 */
public final class AppSettingsStore
        implements AppSettings {

    /**
     * One property reference per setting in fixed order, from 0 for shownFirstChargeGuidance to 17
     * for homeImage. A setting's getter and setter must pass the same index. BooleanPreference and
     * DatePreference only null-check this argument.
     */
    static final /* synthetic */ kotlin.reflect.KProperty[] PROPERTIES = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettingsStore.class, "shownFirstChargeGuidunce", "getShownFirstChargeGuidunce()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettingsStore.class, "lastDateOfNotificationPermissionRequest", "getLastDateOfNotificationPermissionRequest()Ljava/util/Date;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettingsStore.class, "walletCode", "getWalletCode()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettingsStore.class, "walletPassword", "getWalletPassword()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettingsStore.class, "uuid", "getUuid()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettingsStore.class, "acceptCampaignInfoReceive", "getAcceptCampaignInfoReceive()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettingsStore.class, "createRequestingMailAddress", "getCreateRequestingMailAddress()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettingsStore.class, "updateRequestingMailAddress", "getUpdateRequestingMailAddress()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettingsStore.class, "pushDeviceToken", "getPushDeviceToken()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettingsStore.class, "dirtyQuoValueCode", "getDirtyQuoValueCode()Ljp/calterio/android/quocardpay/domain/model/QuoValueCode;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettingsStore.class, "shownWalkthrough", "getShownWalkthrough()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettingsStore.class, "passCode", "getPassCode()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettingsStore.class, "useFingerprintAuthentication", "getUseFingerprintAuthentication()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettingsStore.class, "passCodeUnlockFailureCount", "getPassCodeUnlockFailureCount()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettingsStore.class, "passCodeLockOutTimeMillis", "getPassCodeLockOutTimeMillis()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettingsStore.class, "lastListedCampaignIds", "getLastListedCampaignIds()Ljava/util/Set;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettingsStore.class, "lastListedTopicIds", "getLastListedTopicIds()Ljava/util/Set;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppSettingsStore.class, "homeImage", "getHomeImage()Ljp/calterio/android/quocardpay/domain/model/HomeImage;", 0))};
    /**
     * コンパニオンオブジェクト。
     */
    public static final Companion Companion = new Companion(null);
    private final Context context;
    /**
     * Main settings file; every setting except shownWalkthrough lives here, and clear() empties
     * it.
     */
    private final SharedPreferences prefs;
    /**
     * Second file that clear() leaves alone, so shownWalkthrough, the only setting stored here,
     * outlasts a reset.
     */
    private final SharedPreferences unclearablePrefs;
    private final BooleanPreference shownFirstChargeGuidance;
    private final DatePreference lastDateOfNotificationPermissionRequest;
    private final StringPreference walletCode;
    private final StringPreference walletPassword;
    private final StringPreference uuid;
    private final BooleanPreference acceptCampaignInfoReceive;
    private final SimpleStringPreference createRequestingMailAddress;
    private final SimpleStringPreference updateRequestingMailAddress;
    private final SimpleStringPreference pushDeviceToken;
    private final ObjectPreference dirtyQuoValueCode;
    private final BooleanPreference shownWalkthrough;
    private final UncachedStringPreference passCode;
    private final BooleanPreference useFingerprintAuthentication;
    private final IntPreference passCodeUnlockFailureCount;
    private final LongPreference passCodeLockOutTimeMillis;
    private final SetPreference lastListedCampaignIds;
    private final SetPreference lastListedTopicIds;
    private final PreferenceDelegate homeImage;

    /**
     * コンパニオンオブジェクト。
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Binds every setting to a key, a type and a default. Saved data is found by key, so changing
     * a key leaves values already stored under the old one unread.
     */
    public AppSettingsStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Both files are opened through the application context with MODE_PRIVATE, so only this
        // app can read them.
        this.prefs = context.getApplicationContext().getSharedPreferences("AppSettingsPreference", Context.MODE_PRIVATE);
        this.unclearablePrefs = context.getApplicationContext().getSharedPreferences("UnclearableAppSettingsPreferences", Context.MODE_PRIVATE);
        SharedPreferences prefs = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        // Reads false until the guidance has been recorded.
        this.shownFirstChargeGuidance = new BooleanPreference(prefs, "fkTSXEKy4n2nRbFj", false);
        SharedPreferences prefs2 = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs2, "prefs");
        // With a null default, the getter returns null until a date is saved.
        this.lastDateOfNotificationPermissionRequest = new DatePreference(prefs2, "VywMbTnZiYuEmWpR", null);
        SharedPreferences prefs3 = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs3, "prefs");
        // Wallet code, password and UUID keep an in-memory copy in StringPreference; clear()
        // resets these three explicitly for that reason.
        this.walletCode = new StringPreference(context, prefs3, "CuTpmHKUfwbmhmWP", null);
        SharedPreferences prefs4 = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs4, "prefs");
        this.walletPassword = new StringPreference(context, prefs4, "4PsMNLGpPPIjMM1y", null);
        SharedPreferences prefs5 = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs5, "prefs");
        this.uuid = new StringPreference(context, prefs5, "J74yLYKHL82i8m9N", null);
        SharedPreferences prefs6 = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs6, "prefs");
        // Unlike the other flags this one defaults to true, so it reads true before anything is
        // saved.
        this.acceptCampaignInfoReceive = new BooleanPreference(prefs6, "VmLh2gYezkcX", true);
        SharedPreferences prefs7 = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs7, "prefs");
        // The two mail addresses and the push token use SimpleStringPreference, which is built
        // without a Context.
        this.createRequestingMailAddress = new SimpleStringPreference(prefs7, "81okLdOHVQ7tavQZ", null);
        SharedPreferences prefs8 = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs8, "prefs");
        this.updateRequestingMailAddress = new SimpleStringPreference(prefs8, "PW45XeFWEu3j", null);
        SharedPreferences prefs9 = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs9, "prefs");
        this.pushDeviceToken = new SimpleStringPreference(prefs9, "3ANsPeEFRTnZ", null);
        SharedPreferences prefs10 = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs10, "prefs");
        // Saves a QuoValueCode as its string value and caches the parsed object; the null default
        // means nothing is stored initially.
        this.dirtyQuoValueCode = new ObjectPreference(context, prefs10, "zSj698Nv9ybf", null);
        SharedPreferences unclearablePrefs = this.unclearablePrefs;
        Intrinsics.checkNotNullExpressionValue(unclearablePrefs, "unclearablePrefs");
        // Placed in unclearablePrefs so that clear() keeps the walkthrough flag.
        this.shownWalkthrough = new BooleanPreference(unclearablePrefs, "ujnHx3P9JbdD", false);
        SharedPreferences prefs11 = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs11, "prefs");
        // The pass code goes to UncachedStringPreference directly, without StringPreference's
        // in-memory copy.
        this.passCode = new UncachedStringPreference(context, prefs11, "8dRJ3pL2d5wPk3or", null);
        SharedPreferences prefs12 = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs12, "prefs");
        this.useFingerprintAuthentication = new BooleanPreference(prefs12, "DS2hbPjANwaMQVG5", false);
        SharedPreferences prefs13 = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs13, "prefs");
        // The failure count and the lockout time both read 0 when nothing is stored.
        this.passCodeUnlockFailureCount = new IntPreference(prefs13, "BHxC6n4fny45MjND", 0);
        SharedPreferences prefs14 = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs14, "prefs");
        this.passCodeLockOutTimeMillis = new LongPreference(prefs14, "Kf5xXN9qPZWdBvPB", 0L);
        SharedPreferences prefs15 = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs15, "prefs");
        // Both ID lists default to an empty set.
        Set setB = SetsKt.emptySet();
        this.lastListedCampaignIds = new SetPreference(prefs15, "8aURp2gtYXZ5ijiu", setB);
        SharedPreferences prefs16 = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs16, "prefs");
        Set setB2 = SetsKt.emptySet();
        this.lastListedTopicIds = new SetPreference(prefs16, "djaiDjs8Gsu3Hj3k", setB2);
        SharedPreferences prefs17 = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs17, "prefs");
        this.homeImage = new PreferenceDelegate(prefs17, "02obGUHhIQEJHCKn");
    }

    @Override // app.settings.AppSettings
    public void setShownFirstChargeGuidance(boolean z) {
        // BooleanPreference writes with apply(), so the value reaches disk in the background.
        this.shownFirstChargeGuidance.putBoolean(this, PROPERTIES[0], z);
    }

    @Override // app.settings.AppSettings
    public boolean getShownFirstChargeGuidance() {
        return this.shownFirstChargeGuidance.getValue(this, PROPERTIES[0]);
    }

    @Override // app.settings.AppSettings
    public void setLastDateOfNotificationPermissionRequest(Date date) {
        // A null date is stored as 0, and the getter reads 0 back as null.
        this.lastDateOfNotificationPermissionRequest.putDate(this, PROPERTIES[1], date);
    }

    @Override // app.settings.AppSettings
    public Date getLastDateOfNotificationPermissionRequest2() {
        return this.lastDateOfNotificationPermissionRequest.getValue(this, PROPERTIES[1]);
    }

    @Override // app.settings.AppSettings
    public void setWalletCode(String str) {
        // Writing drops StringPreference's cached copy, so the next getWalletCode2 reads the saved
        // value again.
        this.walletCode.putString(this, PROPERTIES[2], str);
    }

    @Override // app.settings.AppSettings
    public String getWalletCode2() {
        return this.walletCode.getValue(this, PROPERTIES[2]);
    }

    @Override // app.settings.AppSettings
    public void setWalletPassword(String str) {
        this.walletPassword.putString(this, PROPERTIES[3], str);
    }

    @Override // app.settings.AppSettings
    public String getWalletPassword2() {
        return this.walletPassword.getValue(this, PROPERTIES[3]);
    }

    @Override // app.settings.AppSettings
    public void setUuid(String str) {
        this.uuid.putString(this, PROPERTIES[4], str);
    }

    @Override // app.settings.AppSettings
    public String getUuid2() {
        return this.uuid.getValue(this, PROPERTIES[4]);
    }

    @Override // app.settings.AppSettings
    public void setAcceptCampaignInfoReceive(boolean z) {
        this.acceptCampaignInfoReceive.putBoolean(this, PROPERTIES[5], z);
    }

    @Override // app.settings.AppSettings
    public boolean getAcceptCampaignInfoReceive2() {
        return this.acceptCampaignInfoReceive.getValue(this, PROPERTIES[5]);
    }

    @Override // app.settings.AppSettings
    public void setCreateRequestingMailAddress(String str) {
        this.createRequestingMailAddress.putString(this, PROPERTIES[6], str);
    }

    @Override // app.settings.AppSettings
    public String getCreateRequestingMailAddress2() {
        return this.createRequestingMailAddress.getValue(this, PROPERTIES[6]);
    }

    @Override // app.settings.AppSettings
    public boolean hasCreateRequestingMailAddress() {
        // True exactly when the getter returns a non-null address.
        return getCreateRequestingMailAddress2() != null;
    }

    @Override // app.settings.AppSettings
    public void setUpdateRequestingMailAddress(String str) {
        this.updateRequestingMailAddress.putString(this, PROPERTIES[7], str);
    }

    @Override // app.settings.AppSettings
    public String getUpdateRequestingMailAddress2() {
        return this.updateRequestingMailAddress.getValue(this, PROPERTIES[7]);
    }

    @Override // app.settings.AppSettings
    public void setPushDeviceToken(String str) {
        this.pushDeviceToken.putString(this, PROPERTIES[8], str);
    }

    @Override // app.settings.AppSettings
    public String getPushDeviceToken2() {
        return this.pushDeviceToken.getValue(this, PROPERTIES[8]);
    }

    @Override // app.settings.AppSettings
    public void setDirtyQuoValueCode(QuoValueCode quoValueCode) {
        // ObjectPreference saves quoValueCode.getValue() and keeps the object as its cache; null
        // saves null and empties the cache.
        this.dirtyQuoValueCode.putObject(this, PROPERTIES[9], quoValueCode);
    }

    @Override // app.settings.AppSettings
    public void clearDirtyQuoValueCode() {
        // Equivalent to storing null through setDirtyQuoValueCode.
        setDirtyQuoValueCode(null);
    }

    @Override // app.settings.AppSettings
    public QuoValueCode getDirtyQuoValueCode2() {
        return this.dirtyQuoValueCode.getValue(this, PROPERTIES[9]);
    }

    @Override // app.settings.AppSettings
    public boolean hasStoredSettings() {
        // Only the main file is checked, so a walkthrough flag held alone in unclearablePrefs does
        // not count as stored settings.
        Map all = this.prefs.getAll();
        Intrinsics.checkNotNullExpressionValue(all, "getAll(...)");
        return !all.isEmpty();
    }

    @Override // app.settings.AppSettings
    public void setShownWalkthrough(boolean z) {
        // Goes to unclearablePrefs, so it survives clear().
        this.shownWalkthrough.putBoolean(this, PROPERTIES[10], z);
    }

    @Override // app.settings.AppSettings
    public boolean getShownWalkthrough2() {
        return this.shownWalkthrough.getValue(this, PROPERTIES[10]);
    }

    @Override // app.settings.AppSettings
    public void setPassCode(String str) {
        // Written through UncachedStringPreference, so there is no in-memory copy here to reset.
        this.passCode.putString(this, PROPERTIES[11], str);
    }

    @Override // app.settings.AppSettings
    public String getPassCode2() {
        return this.passCode.getValue(this, PROPERTIES[11]);
    }

    @Override // app.settings.AppSettings
    public void setUseFingerprintAuthentication(boolean z) {
        this.useFingerprintAuthentication.putBoolean(this, PROPERTIES[12], z);
    }

    @Override // app.settings.AppSettings
    public boolean getUseFingerprintAuthentication2() {
        return this.useFingerprintAuthentication.getValue(this, PROPERTIES[12]);
    }

    @Override // app.settings.AppSettings
    public void setPassCodeUnlockFailureCount(int i) {
        this.passCodeUnlockFailureCount.putInt(this, PROPERTIES[13], i);
    }

    @Override // app.settings.AppSettings
    public int getPassCodeUnlockFailureCount2() {
        return this.passCodeUnlockFailureCount.getValue(this, PROPERTIES[13]);
    }

    @Override // app.settings.AppSettings
    public void setPassCodeLockOutTimeMillis(long millis) {
        this.passCodeLockOutTimeMillis.putLong(this, PROPERTIES[14], millis);
    }

    @Override // app.settings.AppSettings
    public long getPassCodeLockOutTimeMillis2() {
        return this.passCodeLockOutTimeMillis.getValue(this, PROPERTIES[14]);
    }

    @Override // app.settings.AppSettings
    public void setLastListedCampaignIds(Set set) {
        // Null sets are rejected before anything is written.
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        this.lastListedCampaignIds.putSet(this, PROPERTIES[15], set);
    }

    @Override // app.settings.AppSettings
    public Set getLastListedCampaignIds2() {
        return this.lastListedCampaignIds.getValue(this, PROPERTIES[15]);
    }

    @Override // app.settings.AppSettings
    public Set getLastListedTopicIds2() {
        return this.lastListedTopicIds.getValue(this, PROPERTIES[16]);
    }

    /**
     * Writes the same key, at index 16, that getLastListedTopicIds2 reads.
     */
    @Override // app.settings.AppSettings
    public void setTopicIds(Set set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        this.lastListedTopicIds.putSet(this, PROPERTIES[16], set);
    }

    @Override // app.settings.AppSettings
    public void setHomeImage(HomeImage homeImage) {
        // Null is rejected before it reaches the delegate.
        Intrinsics.checkNotNullParameter(homeImage, "<set-?>");
        this.homeImage.setValue(this, PROPERTIES[17], homeImage);
    }

    @Override // app.settings.AppSettings
    public HomeImage getHomeImage2() {
        return this.homeImage.getValue(this, PROPERTIES[17]);
    }

    /**
     * Empties the main file first, then nulls the three settings that StringPreference caches.
     */
    @Override // app.settings.AppSettings
    public void clear() {
        SharedPreferences prefs = this.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        SharedPreferences.Editor editorEdit = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "editor");
        // editor.clear() removes every key in prefs in one edit, and apply() commits it
        // asynchronously; unclearablePrefs is untouched.
        editorEdit.clear();
        editorEdit.apply();
        // Each call goes through StringPreference.putString, which drops its cached copy. Without
        // these calls the getters could keep returning wallet code, password and UUID read before
        // the clear.
        setWalletCode(null);
        setWalletPassword(null);
        setUuid(null);
    }
}
