/*
 * Holds a ranked scan result with its bounds and two ResultPoints. Equality and hashing use only
 * the rank.
 */
package app.scan;

import com.google.zxing.ResultPoint;

public final class ScanCandidate {
    private final int rank;
    private final int[] bounds;
    private final ResultPoint[] patterns;

    public ScanCandidate(int rank, int[] bounds, int patternAx, int patternAy, int patternBy) {
        this.rank = rank;
        this.bounds = bounds;
        // Both points share patternBy as their y value, with patternAx and patternAy as their x
        // values, so (10, 30, 5) gives the points (10, 5) and (30, 5).
        this.patterns = new ResultPoint[]{new ResultPoint((float) patternAx, (float) patternBy), new ResultPoint((float) patternAy, (float) patternBy)};
    }

    public ResultPoint[] getPatterns() {
        return this.patterns;
    }

    public int[] getBounds() {
        return this.bounds;
    }

    public int getRank() {
        return this.rank;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ScanCandidate)) {
            return false;
        } else {
            ScanCandidate r = (ScanCandidate) obj;
            // Two candidates with the same rank are equal even with different bounds, so a hash
            // set keeps only one candidate per rank.
            return this.rank == r.rank;
        }
    }

    @Override
    public int hashCode() {
        return this.rank;
    }
}
