/*
 * Finds PDF417 symbols in a binary image and decodes them into ZXing Result objects. Both public
 * decode methods reach a private decode, which gets bit data and one point array per symbol from
 * the Detector. It then decodes each symbol from its points, using codeword widths estimated from
 * distances between those points, and attaches error-correction level and PDF417 metadata to each
 * result. Callers get only the first result.
 */
package app.barcode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;
import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

/**
 * This implementation can detect and decode PDF417 codes in an image.
 *
 */
public final class PDF417Reader implements Reader {

  /**
   * Locates and decodes a PDF417 code in an image.
   *
   * @return the first decoded result
   * @throws NotFoundException if no PDF417 code is found
   */
  @Override
  public Result decode(BinaryBitmap image, Map hints)
      throws ChecksumException, FormatException, NotFoundException {
    // Passes multiple=false to the detector, then treats an empty or null array, or a null first
    // entry, as no code found.
    Result[] results = decode(image, hints, false);
    if (results == null || results.length == 0 || results[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    return results[0];
  }

  /**
   * There is nothing to clear, since the class has no fields.
   */
  @Override
  public void reset() {
    // do nothing
  }

  /**
   * Decodes every code that the detector locates in the image.
   */
  private static Result[] decode(BinaryBitmap image,  Map hints, boolean multiple)
      throws ChecksumException, FormatException, NotFoundException {
    List results = new ArrayList<>();
    // getBits supplies the one bit matrix shared by all symbols, while getPoints gives one point
    // array per located symbol.
    PDF417DetectorResult detectorResult = Detector.detect(image, hints, multiple);
    
    for (ResultPoint[] points : detectorResult.getPoints()) {
      // Points 4 to 7 go in as the four image corners the scanning decoder expects, with the
      // codeword width bounds computed below.
      DecoderResult decoderResult = PDF417ScanningDecoder.decode(
          detectorResult.getBits(), points[4], points[5], points[6], points[7], getMinCodewordWidth(points),
              getMaxCodewordWidth(points));
      Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points,
                                            BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
      com.google.zxing.pdf417.PDF417ResultMetadata pdf417ResultMetadata = (com.google.zxing.pdf417.PDF417ResultMetadata) decoderResult.getOther();
      if (pdf417ResultMetadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
      }
      results.add(result);
    }
    return (Result[]) results.toArray(new Result[results.size()]);
  }

  // distances measured between points 6/2 and 7/3 are scaled by 17/18
  private static int getMaxCodewordWidth(ResultPoint[] p) {
    // Takes the largest horizontal gap among four point pairs. For pairs 6/2 and 7/3 the multiply
    // comes before the integer divide, so a gap of 36 gives 36 * 17 / 18 = 34; a null point yields
    // 0 and so cannot raise the maximum.
    return Math.max(
        Math.max(getPointDistance(p[0], p[4]), getPointDistance(p[6], p[2]) * 17 / 18),
        Math.max(getPointDistance(p[1], p[5]), getPointDistance(p[7], p[3]) * 17 / 18));
  }

  private static int getPointDistance(ResultPoint a, ResultPoint b) {
    if (a == null || b == null) {
      return 0;
    }
    // Only X coordinates count and the cast truncates, so X values 10.7 and 3.2 give 7.
    return (int) Math.abs(a.getX() - b.getX());
  }

  // distances measured between points 6/2 and 7/3 are scaled by 17/18
  private static int getMinCodewordWidth(ResultPoint[] p) {
    return Math.min(
        Math.min(getPointDistanceOrMax(p[0], p[4]), getPointDistanceOrMax(p[6], p[2]) * 17 / 18),
        Math.min(getPointDistanceOrMax(p[1], p[5]), getPointDistanceOrMax(p[7], p[3]) * 17 / 18));
  }

  private static int getPointDistanceOrMax(ResultPoint a, ResultPoint b) {
    if (a == null || b == null) {
      // Integer.MAX_VALUE mirrors the 0 of getPointDistance: for the unscaled pairs 0/4 and 1/5 a
      // missing point cannot become the minimum.
      return Integer.MAX_VALUE;
    }
    return (int) Math.abs(a.getX() - b.getX());
  }

  @Override
  public Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
    // Delegates with null hints, so every encoder default applies.
    return decode(image, null);
  }
}
