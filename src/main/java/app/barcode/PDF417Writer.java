/*
 * Renders text as a PDF417 symbol in a BitMatrix. encode checks the format and reads hints into
 * the PDF417 encoder, the error-correction level and the margin. bitMatrixFromEncoder then
 * generates the symbol, rotates it when its orientation disagrees with the requested size, and
 * picks one integer scale for both axes. bitMatrixFromBits copies the modules into a margin-padded
 * matrix.
 */
package app.barcode;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

/**
 * This object renders a PDF417 code as a {@link BitMatrix}.
 *
 */
public final class PDF417Writer implements Writer {

  private static BitMatrix bitMatrixFromEncoder(PDF417 encoder,
                                              String contents,
                                              int errorCorrectionLevel,
                                              int width,
                                              int height,
                                              int margin) throws WriterException {
    //1. step: encode Data
    encoder.generateBarcodeLogic(contents, errorCorrectionLevel);
    // This base raster draws each module one cell wide and four cells tall.
    byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
    boolean autoRotate = false;
    // Rotates when exactly one of request and matrix is portrait: a 200x100 request against 100
    // rows by 40 columns disagrees, so the matrix becomes 40 rows by 100 columns.
    if ((height > width) ^ (originalScale[0].length < originalScale.length)) {
      originalScale = rotateMatrix(originalScale);
      autoRotate = true;
    }

    //2. step: scale matrix (and maintain proportions)
    int scaleX = width / originalScale[0].length;
    int scaleY = height / originalScale.length;
    int scale;
    // The smaller ratio keeps the symbol inside the target: width 400 over 100 columns gives 4 and
    // height 120 over 40 rows gives 3, so the scale is 3.
    if (scaleX < scaleY) {
      scale = scaleX;
    } else {
      scale = scaleY;
    }

    // The matrix is fetched again from the encoder unrotated, hence the second rotation. At scale
    // 0 or 1 the base raster is used, so a target smaller than the symbol still yields the
    // full-size symbol.
    if (scale > 1) {
      byte[][] scaledMatrix =
          encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
      if (autoRotate) {
        scaledMatrix = rotateMatrix(scaledMatrix);
      }
      return bitMatrixFromBits(scaledMatrix, margin);
    }
    return bitMatrixFromBits(originalScale, margin);
  }

  private static BitMatrix bitMatrixFromBits(byte[][] bits,
                                            int margin) {
    // A margin of 30 adds 60 to each dimension; with 4 rows the height is 64 and row 0 lands at y
    // = 33.
    int borderWidth = margin * 2;
    BitMatrix matrix = new BitMatrix(bits[0].length + borderWidth,
        bits.length + borderWidth);
    matrix.clear();
    // Row 0 of bits lands at getHeight() - margin - 1, and each later row goes one above it.
    int tmp_y = matrix.getHeight() - margin - 1;

    for (int i = 0; i < bits.length; i++) {
      for (int j = 0; j < bits[0].length; j++) {
        if (bits[i][j] == 1) {
          matrix.set(j + margin, tmp_y);
        }
      }
      tmp_y--;
    }
    return matrix;
  }

  private static byte[][] rotateMatrix(byte[][] matrix) {
    byte[][] rotatedMatrix = new byte[matrix[0].length][matrix.length];
    for (int i = 0; i < matrix.length; i++) {
      // Rotates clockwise: cell (i, j) goes to (j, rows - 1 - i), so the first row becomes the
      // last column.
      int offset = matrix.length - i - 1;
      for (int j = 0; j < matrix[0].length; j++) {
        rotatedMatrix[j][offset] = matrix[i][j];
      }
    }
    return rotatedMatrix;
  }

  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height) throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                                  BarcodeFormat format,
                                  int width,
                                  int height,
                                  Map hints) throws WriterException {
    if (format != BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }

    PDF417 encoder = new PDF417();
    // These defaults hold when hints are absent: error-correction level 2 and a margin of 30.
    int errorCorrectionLevel = 2;
    int margin = 30;

    if (hints != null) {
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        // Hint values are read through toString, so strings or typed values both work.
        // Boolean.valueOf turns anything other than true, ignoring case, into false.
        encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        // Compaction.valueOf needs the exact enum constant name or throws
        // IllegalArgumentException.
        encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        // This hint must hold a Dimensions object, since it is cast rather than parsed.
        Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
        encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        // parseInt throws NumberFormatException for a non-integer margin or error-correction
        // value.
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
      }
    }
    return bitMatrixFromEncoder(encoder, contents, errorCorrectionLevel, width, height, margin);
  }
}
