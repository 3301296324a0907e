/*
 * Draws a OneTimeCode's code as a CODE_128 barcode in a BarcodeImageView, sized from the view and
 * capped at a physical length in inches. A null code clears the view. When the view has no width
 * yet, a one-shot layout listener calls setBarcode again. The long side is the width for a
 * horizontal view and the height otherwise; the barcode is always encoded lying flat and turned
 * upright by rotateBitmap for vertical views. A bitmap longer than allowed is replaced by an error
 * drawable.
 */
package app.belletix.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.google.zxing.BarcodeFormat;

import app.log.AppLog;

import app.model.OneTimeCode;

import kotlin.jvm.internal.Intrinsics;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.customview.BarcodeImageView;

public abstract class BarcodeViewKt {
    /**
     * Returns a new bitmap turned 90 degrees clockwise with filtering on, so its width and height
     * are swapped relative to the input; the input is left as it was.
     */
    private static final Bitmap rotateBitmap(Bitmap original) {
        Matrix matrix = new Matrix();
        matrix.setRotate(90f, original.getWidth() / 2f, original.getHeight() / 2f);
        Bitmap rotatedBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(rotatedBitmap, "createBitmap(...)");
        return rotatedBitmap;
    }

    /**
     * OneTimeCode に格納されたバーコード文字列をViewに描画する。
     *
     * Viewの幅が0以下の場合はレイアウト完了後に改めて描画する。（View#addOnLayoutChangeListenerで受け取り）
     * OneTimeCodeがnullの場合は画像をクリアする。
     * 生成したバーコードの幅が長辺の上限を超える場合は、代わりにエラーのアイコンを表示する。
     * @param qr OneTimeCode
     */
    public static final void setBarcode(BarcodeImageView barcodeImageView, OneTimeCode qr) {
        Intrinsics.checkNotNullParameter(barcodeImageView, "<this>");
        if (qr == null) {
            barcodeImageView.setImageBitmap(null);
        } else if (barcodeImageView.getWidth() <= 0.0f) {
            // Width is 0 but layout has already finished, so nothing can be drawn yet; clear the
            // old image and wait for the layout pass that gives the view a size.
            if (ViewCompat.isLaidOut(barcodeImageView) && !barcodeImageView.isLayoutRequested()) {
                barcodeImageView.setImageBitmap(null);
            }
            barcodeImageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override // android.view.View.OnLayoutChangeListener
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    // Removing itself first makes the listener fire only once; if the width is
                    // still zero, the recursive call registers a fresh one.
                    view.removeOnLayoutChangeListener(this);
                    setBarcode(barcodeImageView, qr);
                }
            });
        } else {
            DisplayMetrics metrics = barcodeImageView.getContext().getResources().getDisplayMetrics();
            // Example: a horizontal 1000×300 view gives long side 1000 and short side 300; a
            // vertical 300×1000 view gives the same pair, read from height and width.
            int layoutLongSidePx = barcodeImageView.getHorizontal() ? barcodeImageView.getWidth() : barcodeImageView.getHeight();
            int layoutShortSidePx = barcodeImageView.getHorizontal() ? barcodeImageView.getHeight() : barcodeImageView.getWidth();
            // 長辺の上限（インチ）。dpi を掛けてピクセルに換算する
            double specLimitInch = barcodeImageView.getHorizontal() ? 1.9d : 2.75d;
            // The dpi of the axis the bars run along is used; with xdpi 420 and 1.9 inches the cap
            // is 798 px, so a 1000 px wide view gets a barcode of at most 798 px.
            double specLimitPx = (barcodeImageView.getHorizontal() ? metrics.xdpi : metrics.ydpi) * specLimitInch;
            int barcodeLongSidePx = Math.min(layoutLongSidePx, (int) specLimitPx);
            AppLog.Logger logger = AppLog.logger;
            logger.log("metrics: " + metrics);
            logger.log("width: " + barcodeImageView.getWidth() + ", height: " + barcodeImageView.getHeight() + ", density: " + metrics.density + ", xdpi: " + metrics.xdpi + ", ydpi: " + metrics.ydpi);
            logger.log("isHorizontal: " + barcodeImageView.getHorizontal());
            logger.log("layoutLongSidePx: " + layoutLongSidePx + ", layoutShortSidePx: " + layoutShortSidePx);
            logger.log("specLimitPx: " + specLimitPx);
            logger.log("barcodeLongSidePx: " + barcodeLongSidePx);
            Bitmap bit;
            try {
                // ZXing's one-dimensional writers never draw narrower than one pixel per module,
                // so a long code can come back wider than the requested width; the check below
                // catches that.
                bit = new com.journeyapps.barcodescanner.BarcodeEncoder().encodeBitmap(qr.getCode(), BarcodeFormat.CODE_128, barcodeLongSidePx, layoutShortSidePx);
            } catch (com.google.zxing.WriterException e) {
                // The encoding failure becomes an unchecked exception that reaches the caller, or
                // the layout pass when drawing was deferred.
                throw new IllegalArgumentException(e);
            }
            logger.log("bitmap.width: " + bit.getWidth());
            if (bit.getWidth() <= barcodeLongSidePx) {
                if (!barcodeImageView.getHorizontal()) {
                    Intrinsics.checkNotNull(bit);
                    // Vertical views were encoded with their height as the width, so rotating
                    // makes the bitmap match the tall view.
                    bit = rotateBitmap(bit);
                }
                barcodeImageView.setImageBitmap(bit);
                // CENTER shows the bitmap at its pixel size without scaling, so bar widths are not
                // resampled.
                barcodeImageView.setScaleType(ImageView.ScaleType.CENTER);
                return;
            }
            // Too long for the cap: the error icon is scaled to fit the view instead.
            barcodeImageView.setImageDrawable(barcodeImageView.getContext().getDrawable(R.drawable.bcd_error));
            barcodeImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }
}
