/*
 * Collects the raw fields of a charged value item through setters run inside an init lambda, then
 * turns them into one QuoValueEntity in build$app_prdRelease. The init constructor runs the lambda
 * on the fresh builder, so every required field must be set there. build reads balance first, then
 * the URL, dates, status code, franchise, message and value code, and throws at the first missing
 * or rejected input. Most string getters throw when unset. cardImageUrlStr, chargedDateStr and
 * chargedBalance may stay null.
 */
package jp.calterio.android.quocardpay.data.datastore.response;

import kotlin.jvm.functions.Function1;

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

public final class ChargedQuoValueEntityBuilder {
    /**
     * Property reference for balance, handed to the delegate on every read and write so the
     * delegate knows which property it serves.
     */
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ChargedQuoValueEntityBuilder.class, "balance", "getBalance()J", 0))};
    /**
     * Kotlin notNull delegate: reading balance before setBalance has run throws
     * IllegalStateException, so an unset balance makes build fail at its very first step.
     */
    private final ReadWriteProperty balanceDelegate;
    /**
     * cardImageUrlStr, chargedBalance and chargedDateStr are the only fields allowed to stay null;
     * build maps a null to a null entity field instead of throwing.
     */
    private String cardImageUrlStr;
    private Long chargedBalance;
    private String chargedDateStr;
    /**
     * Required fields: public, but their getters throw UninitializedPropertyAccessException while
     * null and their setters reject null.
     */
    public String code;
    public String expireDateStr;
    public String franchiseCode;
    public String franchiseName;
    public String kanriCode;
    public String message;
    public String startDateStr;
    public String statusStr;
    public String title;

    private ChargedQuoValueEntityBuilder() {
        this.balanceDelegate = Delegates.INSTANCE.notNull();
    }

    /**
     * Nothing is constructed until every check has passed. An unset balance, an unset required
     * field, a statusStr outside 1, 2, 4, 5 and 6, or a code that QuoValueCode rejects each throws
     * before the entity is created.
     */
    public final QuoValueEntity build$app_prdRelease() {
        QuoValueEntity.FranchiseInfo present;
        String str;
        URL url;
        long balance = getBalance();
        URL url2 = null;
        // A cardImageUrlStr that toUrl rejects with MalformedURLException becomes a null url
        // rather than failing the build.
        try {
            String str2 = this.cardImageUrlStr;
            if (str2 != null) {
                url = UrlExtKt.toUrl(str2);
            } else {
                url = null;
            }
            url2 = url;
        } catch (MalformedURLException unused) {
        }
        String title2 = getTitle();
        // Start and expire dates use an eight-digit year-month-day pattern; the charge date below
        // adds hours, minutes, seconds and milliseconds, seventeen digits in all, and is parsed
        // only when present.
        Date parseDate = DateExtKt.parseDate(getStartDateStr(), "yyyyMMdd");
        Date parseDate2 = DateExtKt.parseDate(getExpireDateStr(), "yyyyMMdd");
        String str3 = this.chargedDateStr;
        Date parseDate3 = str3 != null ? DateExtKt.parseDate(str3, "yyyyMMddHHmmssSSS") : null;
        Long l = this.chargedBalance;
        QuoValueEntity.Status status;
        String statusStr2 = getStatusStr();
        // A one-character string hashes to its char code, so case 49 is "1" through 54 is "6", and
        // equals confirms the match. Any other value, for example "3" (hash 51) or "10" (hash
        // 1567), reaches an IllegalArgumentException naming the VALUE_STS value.
        switch (statusStr2.hashCode()) {
            case 49:
                if (statusStr2.equals("1")) {
                    status = QuoValueEntity.Status.Unused.INSTANCE;
                    break;
                } else {
                    throw new IllegalArgumentException("unexpected VALUE_STS:" + getStatusStr());
                }
            case 50:
                if (statusStr2.equals("2")) {
                    status = QuoValueEntity.Status.Used.INSTANCE;
                    break;
                } else {
                    throw new IllegalArgumentException("unexpected VALUE_STS:" + getStatusStr());
                }
            case 52:
                if (statusStr2.equals("4")) {
                    status = QuoValueEntity.Status.Expired.INSTANCE;
                    break;
                } else {
                    throw new IllegalArgumentException("unexpected VALUE_STS:" + getStatusStr());
                }
            case 53:
                if (statusStr2.equals("5")) {
                    status = QuoValueEntity.Status.Cancelled.INSTANCE;
                    break;
                } else {
                    throw new IllegalArgumentException("unexpected VALUE_STS:" + getStatusStr());
                }
            case 54:
                if (statusStr2.equals("6")) {
                    status = QuoValueEntity.Status.Pending.INSTANCE;
                    break;
                } else {
                    throw new IllegalArgumentException("unexpected VALUE_STS:" + getStatusStr());
                }
            default:
                throw new IllegalArgumentException("unexpected VALUE_STS:" + getStatusStr());
        }
        // An empty franchiseName selects Standard and leaves franchiseCode unread; any other name
        // needs franchiseCode set too, since both go into a Franchise.
        if (getFranchiseName().length() == 0) {
            present = QuoValueEntity.FranchiseInfo.Standard.INSTANCE;
        } else {
            present = new QuoValueEntity.FranchiseInfo.Exclusive(new Franchise(getFranchiseName(), getFranchiseCode()));
        }
        // An empty message, like an empty kanriCode below, is passed to the entity as null, so the
        // entity never receives an empty string for either.
        if (getMessage().length() > 0) {
            str = getMessage();
        } else {
            str = null;
        }
        // A null from parse means the code is not a valid value code, and the build throws instead
        // of making an entity without one.
        QuoValueCode fromCode = QuoValueCode.companion.parse(getCode());
        if (fromCode != null) {
            if (!(getKanriCode().length() > 0)) {
                return new QuoValueEntity(url2, title2, balance, parseDate, parseDate2, parseDate3, l, status, present, str, fromCode, (String) null);
            }
            return new QuoValueEntity(url2, title2, balance, parseDate, parseDate2, parseDate3, l, status, present, str, fromCode, getKanriCode());
        }
        throw new IllegalArgumentException("qCode is Invalid: " + getCode());
    }

    public final long getBalance() {
        return ((Number) this.balanceDelegate.getValue(this, delegatedProperties[0])).longValue();
    }

    public final void setBalance(long j) {
        this.balanceDelegate.setValue(this, delegatedProperties[0], Long.valueOf(j));
    }

    /**
     * Nullable, unlike the required getters: returns null when unset.
     */
    public final String getCardImageUrlStr() {
        return this.cardImageUrlStr;
    }

    public final void setCardImageUrlStr(String str) {
        this.cardImageUrlStr = str;
    }

    /**
     * Returns the field or, while it is null, throws UninitializedPropertyAccessException; the
     * trailing return null is never reached. Every other required getter follows this pattern.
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
        // Setters of required fields throw on null, so a field once set cannot be cleared back to
        // null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    public final String getStatusStr() {
        String str = this.statusStr;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("statusStr");
        return null;
    }

    public final void setStatusStr(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.statusStr = str;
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
     * Optional charge fields: build passes chargedBalance on as is and parses chargedDateStr only
     * when it is non-null.
     */
    public final String getChargedDateStr() {
        return this.chargedDateStr;
    }

    public final void setChargedDateStr(String str) {
        this.chargedDateStr = str;
    }

    public final Long getChargedBalance() {
        return this.chargedBalance;
    }

    public final void setChargedBalance(Long l) {
        this.chargedBalance = l;
    }

    /**
     * Runs init with the new builder as its argument, so callers set fields inside the lambda and
     * call build afterwards; the private constructor runs first so the balance delegate exists
     * before init writes to it.
     */
    public ChargedQuoValueEntityBuilder(Function1 init) {
        this();
        Intrinsics.checkNotNullParameter(init, "init");
        init.invoke(this);
    }
}
