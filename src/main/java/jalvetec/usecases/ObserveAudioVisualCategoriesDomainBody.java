/*
 * Single-int argument for ObserveAudioVisualCategoriesUseCase.execute. It compares by value, so
 * equal ids behave as the same key in maps or sets.
 */
package jalvetec.usecases;

import org.jetbrains.annotations.NotNull;

/**
 * Request key holding only an jalvetec component id; equality and hash use that id alone.
 */
public final class ObserveAudioVisualCategoriesDomainBody {

    /**
     * Set once, with no range check, so zero and negative ids are accepted.
     */
    public final int jalveTecComponentId;

    public ObserveAudioVisualCategoriesDomainBody(int jalveTecComponentId) {
        this.jalveTecComponentId = jalveTecComponentId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ObserveAudioVisualCategoriesDomainBody)) {
            return false;
        } else {
            ObserveAudioVisualCategoriesDomainBody that = (ObserveAudioVisualCategoriesDomainBody)other;
            return this.jalveTecComponentId == that.jalveTecComponentId;
        }
    }

    public int hashCode() {
        // The hash is the id itself, so id 7 hashes to 7 and distinct ids never collide.
        return this.jalveTecComponentId;
    }

    @NotNull
    public String toString() {
        return "ObserveAudioVisualCategoriesDomainBody(jalveTecComponentId=" + this.jalveTecComponentId + ')';
    }
}
