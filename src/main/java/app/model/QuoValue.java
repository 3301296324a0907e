/*
 * Immutable, serializable snapshot of one QUO card: image, title, balances, dates, status,
 * franchise, message, code and kanri_code. The constructor null-checks title, start date, status,
 * franchise type and code, and the other six fields may be null. equals compares all twelve
 * fields, hashCode folds the same twelve with a 31 multiplier, and toString prints them all.
 */
package app.model;

import app.entity.QuoValueEntity;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import java.net.URL;
import java.util.Date;

/**
 * <p>QUOカード情報</p>
 */
public final class QuoValue implements Serializable {
    /**
     * Serialization writes every field, so the Status and FranchiseInfo values must also be
     * serializable at run time. URL, String, Date and Long already are, and QuoValueCode
     * implements Serializable.
     */
    private final URL card_image_url;

    private final String title;

    /**
     * Primitive, so always present, unlike charged_balance, which is a nullable Long.
     */
    private final long balance;

    private final Date start_date;

    private final Date expire_date;

    private final Date charged_date;

    private final Long charged_balance;

    /**
     * status and franchiseType are compared through Intrinsics.areEqual, so their own equals
     * decides.
     */
    private final QuoValueEntity.Status status;

    private final QuoValueEntity.FranchiseInfo franchiseType;

    private final String message;

    private final QuoValueCode code;

    private final String kanri_code;

    public final URL getCardImageUrl() {
        return card_image_url;
    }

    public final String getTitle() {
        return title;
    }

    public final long getBalance() {
        return balance;
    }

    public final Date getExpireDate() {
        // May be null, since the constructor does not check expireDate.
        return expire_date;
    }

    public final Date getChargedDate() {
        return charged_date;
    }

    public final Long getChargedBalance() {
        return charged_balance;
    }

    public final QuoValueEntity.Status getStatus() {
        return status;
    }

    public final QuoValueEntity.FranchiseInfo getFranchiseType() {
        return franchiseType;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * Never null, because the constructor rejects a null code. A QuoValueCode always holds sixteen
     * characters from A to Z and 0 to 9.
     */
    public final QuoValueCode getCode() {
        return code;
    }

    public final String getKanriCode() {
            // May be null; toString prints it as null and hashCode counts it as 0.
            return kanri_code;
        }

        /**
         * Parameters arrive in camelCase and are stored in snake_case fields in the same order.
         * All five null checks run before any assignment.
         */
        public QuoValue(URL cardImageUrl, String title, long balance, Date startDate, Date expireDate, Date chargedDate, Long chargedBalance, QuoValueEntity.Status status, QuoValueEntity.FranchiseInfo franchiseType, String message, QuoValueCode code, String kanriCode) {
            super();
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(startDate, "startDate");
            Intrinsics.checkNotNullParameter(status, "status");
            Intrinsics.checkNotNullParameter(franchiseType, "franchiseType");
            Intrinsics.checkNotNullParameter(code, "code");
            this.card_image_url = cardImageUrl;
            this.title = title;
            this.balance = balance;
            this.start_date = startDate;
            this.expire_date = expireDate;
            this.charged_date = chargedDate;
            this.charged_balance = chargedBalance;
            this.status = status;
            this.franchiseType = franchiseType;
            this.message = message;
            this.code = code;
            this.kanri_code = kanriCode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else {
                if (!(o instanceof QuoValue)) {
                    return false;
                }

                final QuoValue other = (QuoValue)o;
                // Fields are compared in declaration order, and the first mismatch returns false.
                // The last field, kanri_code, returns its comparison directly.
                if (!Intrinsics.areEqual(this.card_image_url, other.card_image_url)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, other.title)) {
                    return false;
                } else if (this.balance != other.balance) {
                    return false;
                } else if (!Intrinsics.areEqual(this.start_date, other.start_date)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.expire_date, other.expire_date)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.charged_date, other.charged_date)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.charged_balance, other.charged_balance)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.status, other.status)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.franchiseType, other.franchiseType)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.message, other.message)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.code, other.code)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.kanri_code, other.kanri_code);
                }
            }
        }

        @Override
        public int hashCode() {
            URL cardImageUrl = this.card_image_url;
            // Nullable parts contribute 0; for example, with a null image URL the chain starts
            // from 0 * 31 + the title hash.
            int result = ((((cardImageUrl == null ? 0 : cardImageUrl.hashCode()) * 31 + this.title.hashCode()) * 31 + Long.hashCode(this.balance)) * 31 + this.start_date.hashCode()) * 31;
            Date expireDate = this.expire_date;
            result = (result + (expireDate == null ? 0 : expireDate.hashCode())) * 31;
            Date chargedDate = this.charged_date;
            result = (result + (chargedDate == null ? 0 : chargedDate.hashCode())) * 31;
            Long chargedBalance = this.charged_balance;
            result = (((result + (chargedBalance == null ? 0 : chargedBalance.hashCode())) * 31 + this.status.hashCode()) * 31 + this.franchiseType.hashCode()) * 31;
            String message = this.message;
            result = ((result + (message == null ? 0 : message.hashCode())) * 31 + this.code.hashCode()) * 31;
            String kanriCode = this.kanri_code;
            return result + (kanriCode != null ? kanriCode.hashCode() : 0);
        }

        @Override
        public String toString() {
            // The labels use camelCase names such as startDate and kanriCode, not the snake_case
            // field names.
            return "QuoValue(cardImageUrl=" + this.card_image_url + ", title=" + this.title + ", balance=" + this.balance + ", startDate=" + this.start_date + ", expireDate=" + this.expire_date + ", chargedDate=" + this.charged_date + ", chargedBalance=" + this.charged_balance + ", status=" + this.status + ", franchiseType=" + this.franchiseType + ", message=" + this.message + ", code=" + this.code + ", kanriCode=" + this.kanri_code + ')';
        }
}
