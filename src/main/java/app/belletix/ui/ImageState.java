/*
 * Models three image outcomes for a card view as a closed set of subclasses: Empty and Missing are
 * single shared instances, and Success carries an optional URL and a card count with value-based
 * equality.
 */
package app.belletix.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.net.URL;

/**
 * BelleTixView に与える画像として解決された状態を表す。
 *
 * Empty / Missing は画像なし（noimg 表示）を意味する。
 * Success は画像URLと積層表示枚数を持つ。
 */
public abstract class ImageState {
    /**
     * Private constructor; the subclasses reach it through the marker constructor below, which
     * only delegates.
     */
    private ImageState() {
    }

    public ImageState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /** 画像なし。noimg 表示。 */
    public static final class Empty extends ImageState {
        /**
         * Single instance; there is no equals override, so comparisons are by identity.
         */
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }

    /** 画像なし。noimg 表示。 */
    public static final class Missing extends ImageState {
        public static final Missing INSTANCE = new Missing();

        private Missing() {
            super(null);
        }
    }

    /**
     * 画像解決済み。
     * @param url 画像URL。null の場合は nocard 表示。
     * @param cardNum 積層表示枚数。
     */
    public static final class Success extends ImageState {
        private final URL url;
        private final int cardNum;

        public Success(URL url, int cardNum) {
            super(null);
            this.url = url;
            this.cardNum = cardNum;
        }

        public final int getCardNum() {
            return this.cardNum;
        }

        public final URL getUrl() {
            return this.url;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            Success that = (Success) other;
            // areEqual treats two null URLs as equal, so Success(null, 2) equals another
            // Success(null, 2).
            return Intrinsics.areEqual(this.url, that.url) && this.cardNum == that.cardNum;
        }

        public int hashCode() {
            URL url = this.url;
            // A null URL contributes 0, so Success(null, 3) hashes to 3.
            return ((url == null ? 0 : url.hashCode()) * 31) + Integer.hashCode(this.cardNum);
        }

        public String toString() {
            return "Success(url=" + this.url + ", cardNum=" + this.cardNum + ")";
        }
    }
}
