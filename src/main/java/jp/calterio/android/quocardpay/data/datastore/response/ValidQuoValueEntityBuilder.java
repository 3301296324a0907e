/*
 * Collects the fields of a still-valid value item through setters inside an init lambda and builds
 * one QuoValueEntity from them. Unlike ChargedQuoValueEntityBuilder it keeps no status, charge
 * date or charge balance. The status is always Unused and both charge fields are passed as null.
 * Every string field here is required, cardImageUrlStr included. build throws at the first unset
 * field or at a code that QuoValueCode rejects.
 */
package jp.calterio.android.quocardpay.data.datastore.response;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

import app.model.Franchise;
import app.model.QuoValueCode;
import app.util.DateExtKt;
import app.util.UrlExtKt;

import app.entity.QuoValueEntity;

import kotlin.reflect.KProperty;

public final class ValidQuoValueEntityBuilder {
    /**
     * Property reference naming balance for the delegate on each access.
     */
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ValidQuoValueEntityBuilder.class, "balance", "getBalance()J", 0))};
    /**
     * notNull delegate: getBalance throws IllegalStateException until setBalance runs, which makes
     * an unset balance the first failure in build.
     */
    private final ReadWriteProperty balanceDelegate;
    /**
     * All public but required: each getter throws UninitializedPropertyAccessException while its
     * field is null, and each setter rejects null.
     */
    public String cardImageUrlStr;
    public String code;
    public String expireDateStr;
    public String franchiseCode;
    public String franchiseName;
    public String kanriCode;
    public String message;
    public String startDateStr;
    public String title;

    private ValidQuoValueEntityBuilder() {
        this.balanceDelegate = Delegates.INSTANCE.notNull();
    }

    /**
     * Reads balance, cardImageUrlStr, title, startDateStr, expireDateStr, franchiseName, message,
     * code and kanriCode in that order; the first unset one ends the build with an exception.
     */
    public final QuoValueEntity build$app_prdRelease() {
        String str;
        long balance = getBalance();
        URL url = null;
        // Only MalformedURLException is caught, giving a null url; an unset cardImageUrlStr still
        // throws, because its getter's exception is of another type.
        try {
            url = UrlExtKt.toUrl(getCardImageUrlStr());
        } catch (MalformedURLException unused) {
        }
        String title2 = getTitle();
        // Both dates use the eight-digit year-month-day pattern.
        Date parseDate = DateExtKt.parseDate(getStartDateStr(), "yyyyMMdd");
        Date parseDate2 = DateExtKt.parseDate(getExpireDateStr(), "yyyyMMdd");
        // Fixed status: this builder cannot express used, expired, cancelled or pending values.
        QuoValueEntity.Status valid = QuoValueEntity.Status.Unused.INSTANCE;
        // An empty franchiseName gives Standard without reading franchiseCode; otherwise name and
        // code go into an Exclusive Franchise.
        QuoValueEntity.FranchiseInfo franchiseInfo = getFranchiseName().length() == 0 ? QuoValueEntity.FranchiseInfo.Standard.INSTANCE : new QuoValueEntity.FranchiseInfo.Exclusive(new Franchise(getFranchiseName(), getFranchiseCode()));
        // An empty message becomes null, as does an empty kanriCode below.
        if (getMessage().length() > 0) {
            str = getMessage();
        } else {
            str = null;
        }
        QuoValueCode fromCode = QuoValueCode.companion.parse(getCode());
        if (fromCode != null) {
            if (!(getKanriCode().length() > 0)) {
                // Charge date and charge balance are null here. Mask 96 is binary 1100000, bits 5
                // and 6, the zero-based positions of those two arguments, so under Kotlin's
                // default-argument convention they take the entity's declared defaults.
                return new QuoValueEntity(url, title2, balance, parseDate, parseDate2, null, null, valid, franchiseInfo, str, fromCode, (String) null, 96, (DefaultConstructorMarker) null);
            }
            return new QuoValueEntity(url, title2, balance, parseDate, parseDate2, null, null, valid, franchiseInfo, str, fromCode, getKanriCode(), 96, (DefaultConstructorMarker) null);
        }
        // Reached only when parse returns null for the code.
        throw new IllegalArgumentException("qCode is Invalid: " + getCode());
    }

    public final long getBalance() {
        return ((Number) this.balanceDelegate.getValue(this, delegatedProperties[0])).longValue();
    }

    public final void setBalance(long j) {
        this.balanceDelegate.setValue(this, delegatedProperties[0], Long.valueOf(j));
    }

    /**
     * Unlike the charged builder, an unset cardImageUrlStr throws here instead of returning null.
     */
    public final String getCardImageUrlStr() {
        String str = this.cardImageUrlStr;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cardImageUrlStr");
        return null;
    }

    public final void setCardImageUrlStr(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.cardImageUrlStr = str;
    }

    /**
     * Same guard as every required getter: a non-null value or
     * UninitializedPropertyAccessException; the trailing return null is unreachable.
     */
    public final String getTitle() {
        String str = this.title;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        return null;
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    public final String getStartDateStr() {
        String str = this.startDateStr;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("startDateStr");
        return null;
    }

    public final void setStartDateStr(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.startDateStr = str;
    }

    public final String getExpireDateStr() {
        String str = this.expireDateStr;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("expireDateStr");
        return null;
    }

    public final void setExpireDateStr(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.expireDateStr = str;
    }

    public final String getCode() {
        String str = this.code;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("code");
        return null;
    }

    public final void setCode(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.code = str;
    }

    public final String getMessage() {
        String str = this.message;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("message");
        return null;
    }

    public final void setMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.message = str;
    }

    public final String getFranchiseName() {
        String str = this.franchiseName;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("franchiseName");
        return null;
    }

    public final void setFranchiseName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.franchiseName = str;
    }

    public final String getFranchiseCode() {
        String str = this.franchiseCode;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("franchiseCode");
        return null;
    }

    public final void setFranchiseCode(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.franchiseCode = str;
    }

    public final String getKanriCode() {
        String str = this.kanriCode;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("kanriCode");
        return null;
    }

    public final void setKanriCode(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.kanriCode = str;
    }

    /**
     * Runs init on the new builder after the private constructor has created the balance delegate,
     * so init may call setBalance; build is then called on the populated builder.
     */
    public ValidQuoValueEntityBuilder(Function1 init) {
        this();
        Intrinsics.checkNotNullParameter(init, "init");
        init.invoke(this);
    }
}
