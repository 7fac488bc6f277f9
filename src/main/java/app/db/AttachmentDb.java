/*
 * Holds one attachment record as immutable public fields: an id, a file URL, two thumbnail URLs, a
 * content type, pixel height and width, and a size. The constructor rejects null for the four
 * strings. Equality, hashing and the text form all read the same eight fields, so two records
 * built from the same values compare equal and hash alike.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;


public final class AttachmentDb {

    public final int attachmentId;
    public final String fileUrl;
    public final String thumbnail200Url;
    public final String thumbnail750Url;
    public final String contentType;
    public final int height;
    public final int width;
    /**
     * Stored as a double, so equals compares it through Double.compare rather than ==.
     */
    public final double size;

    public AttachmentDb(int attachmentId, String fileUrl, String thumbnail200Url,
                        String thumbnail750Url, String contentType,
                        int height, int width, double size) {
        // These null checks let hashCode call hashCode on the four strings without guarding
        // against null; the int and double fields cannot be null.
        Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
        Intrinsics.checkNotNullParameter(thumbnail200Url, "thumbnail200Url");
        Intrinsics.checkNotNullParameter(thumbnail750Url, "thumbnail750Url");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.attachmentId = attachmentId;
        this.fileUrl = fileUrl;
        this.thumbnail200Url = thumbnail200Url;
        this.thumbnail750Url = thumbnail750Url;
        this.contentType = contentType;
        this.height = height;
        this.width = width;
        this.size = size;
    }

    @Override
    public boolean equals(Object item) {
        if (this == item) {
            return true;
        } else if (!(item instanceof AttachmentDb)) {
            return false;
        } else {
            AttachmentDb attachmentDB = (AttachmentDb) item;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (this.attachmentId != attachmentDB.attachmentId) {
                return false;
            } else if (!Intrinsics.areEqual(this.fileUrl, attachmentDB.fileUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.thumbnail200Url, attachmentDB.thumbnail200Url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.thumbnail750Url, attachmentDB.thumbnail750Url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contentType, attachmentDB.contentType)) {
                return false;
            } else if (this.height != attachmentDB.height) {
                return false;
            } else if (this.width != attachmentDB.width) {
                return false;
            } else {
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches the bit-based hash below and keeps equals consistent with hashCode.
                return Double.compare(this.size, attachmentDB.size) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.attachmentId;
        result = 31 * result + this.fileUrl.hashCode();
        result = 31 * result + this.thumbnail200Url.hashCode();
        result = 31 * result + this.thumbnail750Url.hashCode();
        result = 31 * result + this.contentType.hashCode();
        result = 31 * result + this.height;
        result = 31 * result + this.width;
        // Folds the 64 bits of the double into an int by XORing the high half onto the low half.
        // For example, 1.0 has bits 0x3FF0000000000000; shifting gives 0x3FF00000, and after the
        // XOR the low 32 bits are 0x3FF00000.
        result = 31 * result + (int) (Double.doubleToLongBits(this.size) ^ Double.doubleToLongBits(this.size) >>> 32);
        return result;
    }

    @Override
    public String toString() {
        String url = this.fileUrl;
        String smallThumbnail = this.thumbnail200Url;
        String largeThumbnail = this.thumbnail750Url;
        String type = this.contentType;
        int heightValue = this.height;
        int widthValue = this.width;
        double sizeValue = this.size;
        int id = this.attachmentId;
        // The id goes first and the size is printed through standard double-to-text conversion, so
        // 1.0 appears as "1.0".
        return "AttachmentDB(id=" + id + ", fileUrl=" + url + ", thumbnail200Url=" + smallThumbnail + ", thumbnail750Url=" + largeThumbnail
                + ", contentType=" + type + ", height=" + heightValue + ", width=" + widthValue + ", size=" + sizeValue + ")";
    }
}
