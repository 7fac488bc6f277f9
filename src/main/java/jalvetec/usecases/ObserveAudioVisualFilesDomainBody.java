/*
 * Single-int argument for ObserveAudioVisualFilesUseCase, compared and hashed by the category id
 * alone.
 */
package jalvetec.usecases;

import org.jetbrains.annotations.NotNull;

public final class ObserveAudioVisualFilesDomainBody {

    /**
     * Fixed at construction with no range check.
     */
    public final int jalveTecCategoryId;

    public ObserveAudioVisualFilesDomainBody(int jalveTecCategoryId) {
        this.jalveTecCategoryId = jalveTecCategoryId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ObserveAudioVisualFilesDomainBody)) {
            return false;
        } else {
            ObserveAudioVisualFilesDomainBody that = (ObserveAudioVisualFilesDomainBody)other;
            return this.jalveTecCategoryId == that.jalveTecCategoryId;
        }
    }

    public int hashCode() {
        // The id is its own hash, so category 12 hashes to 12; negative ids are accepted and hash
        // to themselves.
        return this.jalveTecCategoryId;
    }

    @NotNull
    public String toString() {
        return "ObserveAudioVisualFilesDomainBody(jalveTecCategoryId=" + this.jalveTecCategoryId + ')';
    }
}
