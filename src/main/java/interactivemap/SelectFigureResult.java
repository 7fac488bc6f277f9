/*
 * Immutable result of selecting a figure: the transformed figure list plus the id of the selected
 * map location, which may be null. Equality and hashing cover both fields.
 */
package interactivemap;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SelectFigureResult {

    public final List transformedFigures;
    public final Integer selectedMapLocationId;

    /**
     * The list is stored as given, with no null check. hashCode dereferences it, so it must be
     * non-null.
     */
    public SelectFigureResult(ArrayList transformedFigures, Integer selectedMapLocationId) {
        this.transformedFigures = transformedFigures;
        this.selectedMapLocationId = selectedMapLocationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectFigureResult)) return false;
        SelectFigureResult other = (SelectFigureResult) o;
        List otherFigures = other.transformedFigures;
        if (!Intrinsics.areEqual(this.transformedFigures, otherFigures)) return false;
        if (!Intrinsics.areEqual(this.selectedMapLocationId, other.selectedMapLocationId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For a location id of 5 the result is figures.hashCode() * 31 + 5, since an Integer
        // hashes to its own value. A null id adds 0.
        int figuresHash = this.transformedFigures.hashCode() * 31;
        Integer locationId = this.selectedMapLocationId;
        return figuresHash + (locationId == null ? 0 : locationId.hashCode());
    }

    @Override
    public String toString() {
        return "SelectFigureResult(transformedFigures=" + this.transformedFigures + ", selectedMapLocationId=" + this.selectedMapLocationId + ")";
    }
}
