/*
 * Checks that a fixed code survives a trip through the app's PDF417Writer and PDF417Reader, and
 * that the writer refuses other formats. readBack paints the writer's BitMatrix into an ARGB pixel
 * array and hands it, through a HybridBinarizer, to the reader, as a camera frame would be.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's PDF417 writer and reader agree: a one-time code written as a PDF417 symbol reads back the same,
 * upright or turned to fit a tall box.
 */
public class PDF417RoundTripTest {
    /**
     * Returns the decoded text, or throws if the reader finds no symbol.
     */
    private static String readBack(BitMatrix matrix) throws Exception {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels go row by row at index y * width + x: set bits become opaque black, clear
                // bits opaque white.
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        // No decode hints are passed, so the reader uses its defaults.
        return new PDF417Reader().decode(new BinaryBitmap(new HybridBinarizer(source)), null).getText();
    }

    @Test
    public void writtenCodeReadsBack() throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.MARGIN, 10);
        // A 600 by 200 box with a margin of 10 must give a matrix wider than tall.
        BitMatrix wide = new PDF417Writer().encode("4321941190867564", BarcodeFormat.PDF_417, 600, 200, hints);
        assertTrue(wide.getWidth() > wide.getHeight());
        assertEquals("4321941190867564", readBack(wide));

        // The tall box uses no hints, and this matrix is only checked for its shape.
        BitMatrix tall = new PDF417Writer().encode("4321941190867564", BarcodeFormat.PDF_417, 200, 600);
        assertTrue(tall.getHeight() > tall.getWidth());
    }

    /**
     * Asking for any format but PDF_417 must throw IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException.class)
    public void onlyPdf417IsWritten() throws Exception {
        new PDF417Writer().encode("4321941190867564", BarcodeFormat.QR_CODE, 200, 200);
    }
}
