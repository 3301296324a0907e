/*
 * Models one usage-history record: when it happened, a long amount, and a DealType saying what
 * kind of movement it was. Each of the four nested DealType kinds carries a detail enum whose
 * entries are tagged with a code string. Each enum builds a code-to-entry map once in its static
 * initializer, and its Companion.fromCode looks a received code up in that map, falling back to
 * Unknown. A caller parses the code with the enum matching the deal kind, then builds the DealType
 * and finally the Deal. All classes compare by value through their fields.
 */
package app.model;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * QuoValueの利用履歴
 */
public final class Deal {
    /**
     * Stored as the given Date object; because Date is mutable, changing it afterwards also
     * changes this deal's equals and hashCode results.
     */
    private final Date recordDate;
    /**
     * No sign or range check is applied; any long is kept as passed.
     */
    private final long amount;
    private final DealType type;

    /**
     * Date and type must be non-null; a null for either is rejected with an exception before any
     * field is set.
     */
    public Deal(Date recordDate, long amount, DealType type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordDate, "recordDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        this.recordDate = recordDate;
        this.amount = amount;
        this.type = type;
    }

    public final long getAmount() {
        return this.amount;
    }

    public final Date getRecordDate() {
        return this.recordDate;
    }

    public final DealType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        else if (!(o instanceof Deal)) return false;
        final Deal deal = (Deal) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(recordDate, deal.recordDate)) return false;
        if (amount != deal.amount) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(type, deal.type)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = recordDate.hashCode();
        // Long.hashCode folds the upper and lower 32 bits of the amount together, so amounts that
        // differ only above bit 31 still change the hash.
        result = result * 31 + Long.hashCode(amount);
        result = result * 31 + type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Deal(recordDate=" + recordDate + ", amount=" + amount + ", type=" + type + ')';
    }

    /**
     * 使い道の種類
     */
    public static abstract class DealType {
        /**
         * Every nested subclass calls this with a null argument; the argument is ignored and
         * construction goes on to the private no-arg constructor.
         */
        public DealType(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private DealType() {
        }

        /**
         * 課金
         */
        public static final class Charge extends DealType {
            private final String title;
            private final ChargeDetail detail;

            /**
             * インスタンスの生成
             *
             * @property title 商品名
             */
            public Charge(String title, ChargeDetail detail) {
                // The superclass must be entered first, so the null checks below run only after
                // DealType's constructor has completed.
                super((kotlin.jvm.internal.DefaultConstructorMarker) null);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "detail");
                this.title = title;
                this.detail = detail;
            }

            public final String getTitle() {
                return this.title;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                else if (!(o instanceof Charge)) return false;
                final Charge charge = (Charge) o;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(title, charge.title)) return false;
                // Detail entries are compared by identity, which is enough because each enum
                // constant exists exactly once.
                if (detail != charge.detail) return false;
                return true;
            }

            @Override
            public int hashCode() {
                // Starts from the title's hash and mixes in the enum constant's identity-based
                // hashCode, so the value can differ between JVM runs while staying stable within
                // one.
                int result = title.hashCode();
                result = result * 31 + detail.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return "Charge(title=" + title + ", detail=" + detail + ')';
            }

            /**
             * 課金の詳細
             *
             * @property code 取引種別（8001:通常受取、8002:Adm受取、9002:強制チャージ、9003:一括チャージ）
             */
            public enum ChargeDetail {
                NormalMove_8001("8001"),
                AdminMove_8002("8002"),
                ForceCharge_9002("9002"),
                BulkCharge_9003("9003"),
                /**
                 * Fallback returned by fromCode for any code that is not a key in codeMap.
                 */
                Unknown(""),
                ;

                /**
                 * Key text for codeMap; it is private, so callers reach it only through the map's
                 * keys.
                 */
                private final String code;

                // 取引種別コードから詳細への対応表
                private static Map codeMap;

                static {
                    // values() returns the constants in declaration order, so the LinkedHashMap
                    // below iterates in that same order.
                    ChargeDetail[] details = values();
                    // Sizing step: Kotlin's mapCapacity for 5 entries gives 5 / 0.75 + 1,
                    // truncated to 7, and coerceAtLeast raises that to 16, so the map does not
                    // resize while it is filled.
                    int capacity = kotlin.ranges.RangesKt.coerceAtLeast(kotlin.collections.MapsKt.mapCapacity(details.length), 16);
                    Map map = new LinkedHashMap<>(capacity);
                    for (ChargeDetail detail : details) {
                        // Each constant becomes a code-to-constant pair. If two constants ever
                        // shared a code, the later put would overwrite the earlier one, and
                        // fromCode could no longer return the earlier constant.
                        kotlin.Pair pair = kotlin.TuplesKt.to(detail.code, detail);
                        map.put(pair.getFirst(), pair.getSecond());
                    }
                    // This assignment works because enum constants are constructed before the
                    // static block runs, so values() already holds every entry here.
                    codeMap = map;
                }

                /**
                 * Immutable list view of the constants in declaration order, built from the same
                 * values() array.
                 */
                private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());


                private ChargeDetail(String code) {
                    this.code = code;
                }

                /**
                 * 課金の詳細ファクトリ関数
                 */
                public static final class ChargeDetailCompanion {
                    public ChargeDetailCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
                        this();
                    }

                    private ChargeDetailCompanion() {
                    }

                    /**
                     * Returns the constant whose code equals detailCode. For example, "9003" gives
                     * BulkCharge_9003, and an unlisted code such as "1234" gives Unknown. A null
                     * input is rejected with an exception instead of being mapped to Unknown.
                     */
                    public final ChargeDetail fromCode(String detailCode) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailCode, "detailCode");
                        Object obj = ChargeDetail.getCodeMap().get(detailCode);
                        // A missing key yields null from the map, which is replaced by Unknown so
                        // callers never receive null.
                        if (obj == null) {
                            obj = ChargeDetail.Unknown;
                        }
                        return (ChargeDetail) obj;
                    }

                }

                /**
                 * Single shared instance through which callers reach fromCode, as
                 * ChargeDetail.Companion.fromCode(code).
                 */
                public static final ChargeDetailCompanion Companion = new ChargeDetailCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);

                /**
                 * Hands out the live map object rather than a copy, so any put or remove by a
                 * caller changes what later fromCode calls return.
                 */
                public static final Map getCodeMap() {
                    return codeMap;
                }
            }
        }

        /**
         * 有効期限切れ
         */
        public static final class Expired extends DealType {
            /**
             * This is the only field, so equality and hash depend on the reason alone.
             */
            private final ExpiredDetail detail;

            /**
             * A null reason is rejected, so a raw code has to go through
             * ExpiredDetail.Companion.fromCode first; that lookup supplies Unknown when the code
             * is not recognized.
             */
            public Expired(ExpiredDetail detail) {
                super((kotlin.jvm.internal.DefaultConstructorMarker) null);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "detail");
                this.detail = detail;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                else if (!(o instanceof Expired)) return false;
                final Expired expired = (Expired) o;
                if (detail != expired.detail) return false;
                return true;
            }

            @Override
            public int hashCode() {
                // Same value as detail.hashCode(), since there is no other field to mix in.
                int result = detail.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return "Expired(detail=" + detail + ')';
            }

            /**
             * 有効期限が切れた理由
             *
             * @property code 取引種別
             */
            public enum ExpiredDetail {
                /**
                 * Some codes share their text with ChargeDetail's codes, such as 9002 and 9003,
                 * but they map to different constants. A code must therefore be parsed with the
                 * enum of the deal kind it came with.
                 */
                Admin_8003("8003"),
                OnFranchiseCancel_9001("9001"),
                OnAdminCancel_9002("9002"),
                NormalBatch_9003("9003"),
                PresenterReturn_9010("9010"),
                Unknown(""),
                ;

                private final String code;

                // 取引種別コードから理由への対応表
                private static Map codeMap;

                static {
                    // Built the same way as ChargeDetail's map; with 6 constants, mapCapacity
                    // gives 9, which coerceAtLeast lifts to 16.
                    ExpiredDetail[] details = values();
                    int capacity = kotlin.ranges.RangesKt.coerceAtLeast(kotlin.collections.MapsKt.mapCapacity(details.length), 16);
                    Map map = new LinkedHashMap<>(capacity);
                    for (ExpiredDetail detail : details) {
                        kotlin.Pair pair = kotlin.TuplesKt.to(detail.code, detail);
                        map.put(pair.getFirst(), pair.getSecond());
                    }
                    codeMap = map;
                }

                private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());


                private ExpiredDetail(String code) {
                    this.code = code;
                }

                /**
                 * 有効期限が切れた詳細のファクトリ関数
                 */
                public static final class ExpiredDetailCompanion {
                    public ExpiredDetailCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
                        this();
                    }

                    private ExpiredDetailCompanion() {
                    }

                    /**
                     * Lookup is by exact string match. "9010" gives PresenterReturn_9010, and
                     * "9003" gives NormalBatch_9003 here, while ChargeDetail maps the same code to
                     * BulkCharge_9003.
                     */
                    public final ExpiredDetail fromCode(String detailCode) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailCode, "detailCode");
                        Object obj = ExpiredDetail.getCodeMap().get(detailCode);
                        if (obj == null) {
                            obj = ExpiredDetail.Unknown;
                        }
                        return (ExpiredDetail) obj;
                    }

                }

                /**
                 * Shared instance exposing fromCode for this enum.
                 */
                public static final ExpiredDetailCompanion Companion = new ExpiredDetailCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);

                /**
                 * Returns the same mutable map that fromCode reads, not a copy.
                 */
                public static final Map getCodeMap() {
                    return codeMap;
                }
            }
        }

        /**
         * 支払い
         */
        public static final class Pay extends DealType {
            /**
             * Where the payment was made; equals compares it through Shop.equals, which compares
             * shop names.
             */
            private final Shop shop;
            /**
             * Compared by identity in equals, as with the other detail enums.
             */
            private final PayDetail detail;

            public Pay(Shop shop, PayDetail detail) {
                super((kotlin.jvm.internal.DefaultConstructorMarker) null);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shop, "shop");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "detail");
                this.shop = shop;
                this.detail = detail;
            }

            public final PayDetail getDetail() {
                return this.detail;
            }

            public final Shop getShop() {
                return this.shop;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                else if (!(o instanceof Pay)) return false;
                final Pay pay = (Pay) o;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(shop, pay.shop)) return false;
                if (detail != pay.detail) return false;
                return true;
            }

            @Override
            public int hashCode() {
                // The hash is 31 times the shop's hash plus the detail constant's hash, using the
                // same two fields that equals compares.
                int result = shop.hashCode();
                result = result * 31 + detail.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return "Pay(shop=" + shop + ", detail=" + detail + ')';
            }

            /**
             * お金を支払った理由
             *
             * @property code 種別（9001:支払い時（リレー～管理システム）、9002:支払時（管理～リレー））
             */
            public enum PayDetail {
                /**
                 * Only two real codes exist for payments; anything else resolves to Unknown,
                 * including codes that are valid for other deal kinds, such as 9003.
                 */
                Normal_9001("9001"),
                Admin_9002("9002"),
                Unknown(""),
                ;

                private final String code;

                // 種別コードから理由への対応表
                private static Map codeMap;

                static {
                    // With 3 constants, mapCapacity returns 5, which coerceAtLeast raises to 16.
                    PayDetail[] details = values();
                    int capacity = kotlin.ranges.RangesKt.coerceAtLeast(kotlin.collections.MapsKt.mapCapacity(details.length), 16);
                    Map map = new LinkedHashMap<>(capacity);
                    for (PayDetail detail : details) {
                        kotlin.Pair pair = kotlin.TuplesKt.to(detail.code, detail);
                        map.put(pair.getFirst(), pair.getSecond());
                    }
                    codeMap = map;
                }

                private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());


                private PayDetail(String code) {
                    this.code = code;
                }

                /**
                 * 支払理由ファクトリ関数
                 */
                public static final class PayDetailCompanion {
                    public PayDetailCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
                        this();
                    }

                    private PayDetailCompanion() {
                    }

                    /**
                     * For example, "9001" gives Normal_9001, and "9003" gives Unknown because it
                     * is not in this enum's map.
                     */
                    public final PayDetail fromCode(String detailCode) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailCode, "detailCode");
                        Object obj = PayDetail.getCodeMap().get(detailCode);
                        if (obj == null) {
                            obj = PayDetail.Unknown;
                        }
                        return (PayDetail) obj;
                    }

                }

                /**
                 * Shared instance exposing fromCode for payment reasons.
                 */
                public static final PayDetailCompanion Companion = new PayDetailCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);

                /**
                 * Exposes the live lookup map, so changes made through it affect fromCode.
                 */
                public static final Map getCodeMap() {
                    return codeMap;
                }
            }
        }

        /**
         * 返金
         *
         */
        public static final class Repayment extends DealType {
            /**
             * This is the only field, so equality and hash depend solely on the refund reason.
             */
            private final RepaymentDetail detail;

            public Repayment(RepaymentDetail detail) {
                super((kotlin.jvm.internal.DefaultConstructorMarker) null);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detail, "detail");
                this.detail = detail;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                else if (!(o instanceof Repayment)) return false;
                final Repayment repayment = (Repayment) o;
                // Identity comparison of the enum constant decides equality.
                if (detail != repayment.detail) return false;
                return true;
            }

            @Override
            public int hashCode() {
                int result = detail.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return "Repayment(detail=" + detail + ')';
            }

            /**
             * 返金理由
             *
             * @property code 所管部署区分（9001:払い戻し時（リレー～管理システム）、9002:払戻時（管理～リレー））
             */
            public enum RepaymentDetail {
                /**
                 * These are the same code texts as PayDetail's, kept in a separate map. "9001"
                 * therefore means a payment reason or a refund reason depending on which fromCode
                 * is called.
                 */
                Normal_9001("9001"),
                Admin_9002("9002"),
                Unknown(""),
                ;

                private final String code;

                // 区分コードから理由への対応表
                private static Map codeMap;

                static {
                    // Same construction as the other detail maps: codes in declaration order, with
                    // capacity 16.
                    RepaymentDetail[] details = values();
                    int capacity = kotlin.ranges.RangesKt.coerceAtLeast(kotlin.collections.MapsKt.mapCapacity(details.length), 16);
                    Map map = new LinkedHashMap<>(capacity);
                    for (RepaymentDetail detail : details) {
                        kotlin.Pair pair = kotlin.TuplesKt.to(detail.code, detail);
                        map.put(pair.getFirst(), pair.getSecond());
                    }
                    codeMap = map;
                }

                private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());


                private RepaymentDetail(String code) {
                    this.code = code;
                }

                /**
                 * 返金理由のファクトリ関数
                 */
                public static final class RepaymentDetailCompanion {
                    public RepaymentDetailCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
                        this();
                    }

                    private RepaymentDetailCompanion() {
                    }

                    /**
                     * Unlisted codes resolve to Unknown; null is rejected rather than defaulted.
                     */
                    public final RepaymentDetail fromCode(String detailCode) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailCode, "detailCode");
                        Object obj = RepaymentDetail.getCodeMap().get(detailCode);
                        if (obj == null) {
                            obj = RepaymentDetail.Unknown;
                        }
                        return (RepaymentDetail) obj;
                    }

                }

                /**
                 * Shared instance exposing fromCode for refund reasons.
                 */
                public static final RepaymentDetailCompanion Companion = new RepaymentDetailCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);

                /**
                 * Returns the map that fromCode itself uses, not a copy.
                 */
                public static final Map getCodeMap() {
                    return codeMap;
                }
            }
        }
    }
}
