/*
 * Base for ZXing one-dimensional readers. It keeps reusable counter arrays per instance, reached
 * through getters that return the arrays themselves, so their contents persist between calls.
 * Static helpers nudge counts toward the data, check a ratio of four widths, and pick the first
 * pattern that matches.
 */
package app.scan;

import com.google.zxing.oned.OneDReader;

import com.google.zxing.NotFoundException;

public abstract class FinderPatternScanner extends OneDReader {
    private final int[] stateCounts = new int[4];
    private final int[] fullCounts = new int[8];
    private final float[] averages = new float[4];
    private final float[] variances = new float[4];
    private final int[] startCounts;
    private final int[] endCounts;

    protected FinderPatternScanner() {
        // Field initializers run before this body, so fullCounts already has length 8 here and
        // each half array gets length 4.
        this.startCounts = new int[this.fullCounts.length / 2];
        this.endCounts = new int[this.fullCounts.length / 2];
    }

    protected final int[] getFullCounts() {
        return this.fullCounts;
    }

    protected final int[] getStateCounts() {
        return this.stateCounts;
    }

    protected final int[] getEndCounts() {
        return this.endCounts;
    }

    protected final float[] getVariances() {
        return this.variances;
    }

    protected final int[] getStartCounts() {
        return this.startCounts;
    }

    protected final float[] getAverages() {
        return this.averages;
    }

    protected static void decrementMinimum(int[] counts, float[] data) {
        int minIndex = 0;
        float min = data[0];
        // Picks the first index of the smallest data value within the first counts.length entries.
        // For example, data {0.5, 0.2, 0.2, 0.9} lowers counts[1]. data must be at least as long
        // as counts.
        for (int i = 1; i < counts.length; i++) {
            float val = data[i];
            if (val < min) {
                minIndex = i;
                min = val;
            }
        }
        counts[minIndex]--;
    }

    protected static void incrementMaximum(int[] counts, float[] data) {
        int maxIndex = 0;
        float max = data[0];
        for (int i = 1; i < counts.length; i++) {
            float val = data[i];
            if (val > max) {
                maxIndex = i;
                max = val;
            }
        }
        counts[maxIndex]++;
    }

    protected static boolean isFinderRatio(int[] counts) {
        int totalModuleWidth = counts[0] + counts[1];
        int centralWidth = counts[2];
        int totalWidth = totalModuleWidth + centralWidth + counts[3];
        float ratio = (float) totalModuleWidth / totalWidth;
        // {4, 4, 1, 1} gives 8/10 = 0.8 and passes, while {3, 3, 1, 1} gives 0.75 and fails. All
        // zeros give NaN, which fails both bounds.
        if (ratio >= 0.7916667F && ratio <= 0.89285713F) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            for (int width : counts) {
                if (width > max) {
                    max = width;
                }
                if (width < min) {
                    min = width;
                }
            }
            // {20, 20, 1, 4} passes the ratio at 40/45 but fails here, since 20 is not below 10
            // times 1.
            return max < 10 * min;
        } else {
            return false;
        }
    }

    /**
     * The first pattern under the error limit wins, not the closest one, so pattern order matters.
     * Throws NotFoundException when none match.
     */
    protected static int findBestPattern(int[] counts, int[][] patterns) throws NotFoundException {
        for (int i = 0; i < patterns.length; i++) {
            int[] pattern = patterns[i];
            // patternMatchVariance returns positive infinity if any element's variance exceeds
            // 0.45, so that pattern is never accepted.
            float error = OneDReader.patternMatchVariance(counts, pattern, 0.45F);
            if (error < 0.2F) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
