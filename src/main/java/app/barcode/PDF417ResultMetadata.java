/*
 * Mutable holder for a PDF417 segment index, file id, last-segment flag and optional data; it
 * exposes only setters, each storing its argument as given.
 */
package app.barcode;

public final class PDF417ResultMetadata {
    private int segmentIndex;
    private String fileId;
    private boolean lastSegment;
    private int[] optionalData;

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setLastSegment(boolean lastSegment) {
        this.lastSegment = lastSegment;
    }

    public void setOptionalData(int[] optionalData) {
        this.optionalData = optionalData;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }
}
