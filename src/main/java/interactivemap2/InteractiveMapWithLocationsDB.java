/*
 * Pairs one interactive map entity with its list of locations as a single value with data-class
 * style equality, hashing and printing.
 */
package interactivemap2;

import com.quaderel.data.database.model.interactivemap.InteractiveMapDB;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an interactive map with their entity relationships (locations)
 * @property map map entity
 * @property locations locations which are related with that map
 */
public final class InteractiveMapWithLocationsDB {
    public final InteractiveMapDB map;
    /**
     * An untyped List, set from the caller's ArrayList without copying and without a null check.
     */
    public final List locations;

    /**
     * Only map is null-checked, and a null map fails here. A null locations list passes but later
     * makes hashCode throw.
     */
    public InteractiveMapWithLocationsDB(InteractiveMapDB map, ArrayList locations) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
        this.locations = locations;
    }

    /**
     * Equality needs equal maps and equal locations lists, with the same elements in the same
     * order.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InteractiveMapWithLocationsDB)) {
            return false;
        }
        InteractiveMapWithLocationsDB that = (InteractiveMapWithLocationsDB) other;
        if (!Intrinsics.areEqual(this.map, that.map)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locations, that.locations)) {
            return false;
        }
        return true;
    }

    /**
     * Combines as map hash × 31 + locations hash. For example, 2 and 5 give 67.
     */
    public final int hashCode() {
        int hashCode1 = this.map.hashCode();
        int combined = hashCode1 * 31;
        int result = this.locations.hashCode();
        return combined + result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("InteractiveMapWithLocationsDB(map=");
        sb.append(this.map);
        sb.append(", locations=");
        sb.append(this.locations);
        sb.append(')');
        return sb.toString();
    }
}
