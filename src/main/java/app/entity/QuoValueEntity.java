/*
 * Holds a card image, title, balance, dates, charged values, status, franchise, message, code and
 * kanriCode, converted to the QuoValue model by toQuoValue. Status and FranchiseInfo are sealed
 * hierarchies nested here. Each status and the Standard franchise is a singleton reached through
 * INSTANCE, while Exclusive carries a Franchise and compares by it. A second constructor takes a
 * bit mask and a DefaultConstructorMarker and swaps in null for chargedDate, chargedBalance and
 * kanriCode where bits are set.
 */
package app.entity;

import app.model.Franchise;
import app.model.QuoValue;
import app.model.QuoValueCode;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;
import java.net.URL;
import java.util.Date;
import java.util.Objects;

public record QuoValueEntity(URL cardImageUrl, String title, long balance, Date startDate, Date expireDate, Date chargedDate, Long chargedBalance, QuoValueEntity.Status status, QuoValueEntity.FranchiseInfo franchiseType, String message, QuoValueCode code, String kanriCode) {

    public final QuoValue toQuoValue() {
        // Passes all twelve components in declaration order; code and kanriCode are read as fields
        // and the rest through accessors, which give the same values.
        return new QuoValue(cardImageUrl(), title(), balance(), startDate(), expireDate(), chargedDate(), chargedBalance(), status(), franchiseType(), message(), code, kanriCode);
    }

    @Override
    public String toString() {
        return "QuoValueEntity(cardImageUrl=" + cardImageUrl + ", title=" + title + ", balance=" + balance + ", startDate=" + startDate
                + ", expireDate=" + expireDate + ", chargedDate=" + chargedDate + ", chargedBalance=" + chargedBalance + ", status=" + status
                + ", franchiseType=" + franchiseType + ", message=" + message + ", code=" + code + ", kanriCode=" + kanriCode + ")";
    }

    /**
     * The private constructor and sealed modifier limit subtypes to the nested classes. With no
     * equals override, status instances compare by identity, so each status is represented by its
     * one INSTANCE.
     */
    public static abstract sealed class Status implements Serializable {
        private Status() {
            super();
        }

        public static final class Unused extends Status {
            public static final QuoValueEntity.Status.Unused INSTANCE = new QuoValueEntity.Status.Unused();

            private Unused() {
                super();
            }
        }

        public static final class Used extends Status {
            public static final QuoValueEntity.Status.Used INSTANCE = new QuoValueEntity.Status.Used();

            private Used() {
                super();
            }
        }

        public static final class Expired extends Status {
            public static final QuoValueEntity.Status.Expired INSTANCE = new QuoValueEntity.Status.Expired();

            private Expired() {
                super();
            }
        }
        public static final class Cancelled extends Status {
            public static final QuoValueEntity.Status.Cancelled INSTANCE = new QuoValueEntity.Status.Cancelled();

            private Cancelled() {
                super();
            }
        }

        public static final class Pending extends Status {
            public static final QuoValueEntity.Status.Pending INSTANCE = new QuoValueEntity.Status.Pending();

            private Pending() {
                super();
            }
        }
    }

    public static abstract sealed class FranchiseInfo implements Serializable {
        private FranchiseInfo() {
            super();
        }

        public static final class Standard extends FranchiseInfo {
            public static final QuoValueEntity.FranchiseInfo.Standard INSTANCE = new QuoValueEntity.FranchiseInfo.Standard();

            private Standard() {
                super();
            }
        }

        public static final class Exclusive extends FranchiseInfo {
            private final Franchise franchise;

            /**
             * Unlike the other variants, Exclusive is built per franchise, so its equality comes
             * from equals below rather than identity.
             */
            public Exclusive(Franchise franchise) {
                super();
                this.franchise = franchise;
            }

            public final Franchise franchise() {
                return franchise;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Exclusive)) {
                    return false;
                }
                Exclusive other = (Exclusive) o;
                // Objects.equals compares franchises null-safely, and since Exclusive is final,
                // instanceof matches only this class.
                return Objects.equals(franchise, other.franchise);
            }

            @Override
            public int hashCode() {
                // Hashes the franchise alone, matching equals, so equal Exclusive values share a
                // hash.
                return franchise.hashCode();
            }

            @Override
            public String toString() {
                return "Exclusive(franchise=" + franchise + ")";
            }
        }
    }

    /**
     * All three defaults are null, so a set mask bit clears the matching argument.
     */
    private static final Date defaultChargedDate = null;
    private static final Long defaultChargedBalance = null;
    private static final String defaultKanriCode = null;

    // Bits of mask select the defaults for chargedDate, chargedBalance and kanriCode.
    public QuoValueEntity(URL cardImageUrl, String title, long balance, Date startDate, Date expireDate, Date chargedDate, Long chargedBalance, Status status, FranchiseInfo franchiseType, String message, QuoValueCode code, String kanriCode, int mask, DefaultConstructorMarker marker) {
        // Bit 32 picks chargedDate, 64 picks chargedBalance and 2048 picks kanriCode; other bits
        // have no effect. With mask 96 (32 + 64) both charge fields become null and kanriCode
        // keeps its argument.
        this(cardImageUrl, title, balance, startDate, expireDate, (mask & 32) != 0 ? defaultChargedDate : chargedDate, (mask & 64) != 0 ? defaultChargedBalance : chargedBalance, status, franchiseType, message, code, (mask & 2048) != 0 ? defaultKanriCode : kanriCode);
    }

    /**
     * A single shared Companion, built through its marker constructor with null; the class
     * declares no members beyond its constructors.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
