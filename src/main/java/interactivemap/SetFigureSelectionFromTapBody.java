/*
 * Immutable input for choosing a figure from a tap: the candidate figures and the tap's x and y
 * coordinates. Equality and hashing cover all three fields.
 */
package interactivemap;

import java.util.List;

public final class SetFigureSelectionFromTapBody {

    public final List figures;
    public final float xTap;
    public final float yTap;

    /**
     * figures is not null-checked here, but hashCode dereferences it, so callers must pass a list.
     */
    public SetFigureSelectionFromTapBody(List figures, float xTap, float yTap) {
        this.figures = figures;
        this.xTap = xTap;
        this.yTap = yTap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetFigureSelectionFromTapBody)) {
            return false;
        }
        SetFigureSelectionFromTapBody other = (SetFigureSelectionFromTapBody) o;
        List otherFigures = other.figures;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.figures, otherFigures)) {
            return false;
        }
        // Float.compare treats two NaN coordinates as equal and 0.0 as different from -0.0,
        // matching the floatToIntBits values hashed below.
        if (Float.compare(this.xTap, other.xTap) != 0) {
            return false;
        }

        return Float.compare(this.yTap, other.yTap) == 0;
    }

    @Override
    public int hashCode() {
        int figuresHash = this.figures.hashCode() * 31;
        int xHash = (Float.floatToIntBits(this.xTap) + figuresHash) * 31;
        return Float.floatToIntBits(this.yTap) + xHash;
    }

    @Override
    public String toString() {
        return "SetFigureSelectionFromTapBody(figures=" + this.figures + ", xTap=" + this.xTap + ", yTap=" + this.yTap + ")";
    }
}
