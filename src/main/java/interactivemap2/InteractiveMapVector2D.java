/*
 * Holds an immutable pair of float coordinates with value equality.
 */
package interactivemap2;

public final class InteractiveMapVector2D {
    public final float x;
    public final float y;

    public InteractiveMapVector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Float.compare treats NaN as equal to NaN but 0.0f as unequal to -0.0f, so points that differ
     * only in the sign of zero are distinct.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InteractiveMapVector2D)) {
            return false;
        }
        InteractiveMapVector2D that = (InteractiveMapVector2D) other;
        if (Float.compare(this.x, that.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, that.y) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Uses the raw float bits, which agree with Float.compare, so equal points always hash alike.
     */
    public final int hashCode() {
        int result = Float.floatToIntBits(this.x);
        int combined = result * 31;
        int hashCode2 = Float.floatToIntBits(this.y);
        return combined + hashCode2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("InteractiveMapVector2D(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(')');
        return sb.toString();
    }
}
