/*
 * Draws a OneTimeCode's code as a QR code sized to the view's width and height, with medium error
 * correction and no margin; a null code clears the image. When the view has no width yet, a
 * one-shot layout listener calls setQrCode again once it does.
 */
package app.belletix.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

import jp.calterio.android.quocardpay.presenter.customview.QRCodeImageView;

import app.model.OneTimeCode;

public abstract class QRCodeViewKt {
    public static final void setQrCode(QRCodeImageView qrCodeImageView, OneTimeCode cd) {
        Intrinsics.checkNotNullParameter(qrCodeImageView, "<this>");
        Bitmap bitmap;
        if (cd == null) {
            bitmap = null;
        } else {
            // Unlike the barcode version, any previous image stays visible while waiting for
            // layout.
            if (qrCodeImageView.getWidth() <= 0.0f) {
                // Same deferral as the barcode: wait for a single layout change that gives the view
                // a size.
                qrCodeImageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override // android.view.View.OnLayoutChangeListener
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        view.removeOnLayoutChangeListener(this);
                        setQrCode(qrCodeImageView, cd);
                    }
                });
                return;
            }
            Map hint = new HashMap();
            hint.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            // Margin 0 drops the quiet-zone modules ZXing adds around the symbol by default.
            hint.put(EncodeHintType.MARGIN, 0);
            try {
                bitmap = new com.journeyapps.barcodescanner.BarcodeEncoder().encodeBitmap(cd.getCode(), BarcodeFormat.QR_CODE, qrCodeImageView.getWidth(), qrCodeImageView.getHeight(), hint);
            } catch (com.google.zxing.WriterException e) {
                // Encoding failures surface as an unchecked exception.
                throw new IllegalArgumentException(e);
            }
        }
        // Reached for a null code, which clears the image, or after a successful encode.
        qrCodeImageView.setImageBitmap(bitmap);
    }
}
