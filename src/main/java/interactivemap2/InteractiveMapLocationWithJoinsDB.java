package interactivemap2;

import com.quaderel.data.database.model.bravano.ExhibitorDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapShapeDB;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an interactive map location with their entity relationships (bravano and shape)
 * @property location location's entity
 * @property bravano exhibitor entities which are linked to that location
 * @property shape shape entity associated with the location
 */
public final class InteractiveMapLocationWithJoinsDB {
    /**
     * Wraps a location together with its shape list and exhibitor list; only the location is
     * checked for null when constructed.
     */
    public final InteractiveMapLocationDB location;
    public final List<InteractiveMapShapeDB> shape;
    public final List<ExhibitorDB> bravano;

    public InteractiveMapLocationWithJoinsDB(InteractiveMapLocationDB location, ArrayList shape, ArrayList bravano) {
        // Fails fast on a null location because hashCode and toString dereference it without a
        // guard.
        Intrinsics.checkNotNullParameter(location, "location");
        this.location = location;
        this.shape = shape;
        this.bravano = bravano;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InteractiveMapLocationWithJoinsDB)) {
            return false;
        }
        InteractiveMapLocationWithJoinsDB that = (InteractiveMapLocationWithJoinsDB) other;
        if (!Intrinsics.areEqual(this.location, that.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shape, that.shape)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bravano, that.bravano)) {
            return false;
        }
        return true;
    }

    /**
     * Order-sensitive hash of location, shape and bravano, in that order; for example hashes 1,
     * 2, 3 give (2 + 31) * 31 + 3 = 1026. A null list throws here.
     */
    public final int hashCode() {
        int hashCode1 = this.location.hashCode();
        int combined = hashCode1 * 31;
        int hashCode2 = this.shape.hashCode();
        int result = (hashCode2 + combined) * 31;
        int hashCode3 = this.bravano.hashCode();
        return result + hashCode3;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("InteractiveMapLocationWithJoinsDB(location=");
        sb.append(this.location);
        sb.append(", shape=");
        sb.append(this.shape);
        sb.append(", bravano=");
        sb.append(this.bravano);
        sb.append(')');
        return sb.toString();
    }
}
