/*
 * Immutable PrivaRioState carrying a flag and a nullable Long timestamp, with value-based equals,
 * hashCode and toString over both fields, so two instances holding the same pair compare equal.
 */
package app.navigation.privario;

import app.ui.util.CommonUtils;

public final class MorePhotosLoaded extends PrivaRioState {
    public final boolean isMore;
    /**
     * Nullable; hashCode maps a null timestamp to 0.
     */
    public final Long lastPhotoTimestamp;

    public MorePhotosLoaded(Long lastPhotoTimestamp, boolean isMore) {
        this.isMore = isMore;
        this.lastPhotoTimestamp = lastPhotoTimestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MorePhotosLoaded)) {
            return false;
        }
        if (this.isMore != ((MorePhotosLoaded)other).isMore) {
            return false;
        }
        return CommonUtils.areEqual(this.lastPhotoTimestamp, ((MorePhotosLoaded)other).lastPhotoTimestamp);
    }

    @Override
    public final int hashCode() {
        int result;
        // The flag contributes 1 or 0 and is scaled by 31 before the timestamp hash is added:
        // isMore true with a null timestamp gives 31, and isMore false with 5L gives
        // Long.hashCode(5) = 5.
        result = this.isMore ? 1 : 0;
        if (result != 0) {
            result = 1;
        }
        result = result * 31;
        final Long lastPhotoTimestamp = this.lastPhotoTimestamp;
        int hashCode = 0;
        if (lastPhotoTimestamp == null) {
            hashCode = 0;
        }
        else {
            hashCode = lastPhotoTimestamp.hashCode();
        }
        return result + hashCode;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("MorePhotosLoaded(isMore=");
        sb.append(this.isMore);
        sb.append(", lastPhotoTimestamp=");
        sb.append(this.lastPhotoTimestamp);
        sb.append(')');
        return sb.toString();
    }
}
