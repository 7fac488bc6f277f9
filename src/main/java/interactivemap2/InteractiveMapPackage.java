/*
 * Bundles the five entity lists that make up interactive map data (maps, locations, shapes,
 * exhibitors and location-to-exhibitor joins) into one value. It has data-class style equality,
 * hashing and printing. The constructor keeps the caller's lists themselves, so later changes to
 * them show through equals, hashCode and toString.
 */
package interactivemap2;

import com.quaderel.data.database.model.bravano.ExhibitorDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationExhibitorJoinDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapShapeDB;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class InteractiveMapPackage {
    public final List<InteractiveMapDB> maps;
    public final List<InteractiveMapLocationDB> locations;
    public final List<InteractiveMapShapeDB> shapes;
    public final List<ExhibitorDB> bravano;
    public final List<InteractiveMapLocationExhibitorJoinDB> locationExhibitorJoins;

    /**
     * No list is null-checked. A null list is accepted here and compared null-safely by equals,
     * but it makes hashCode throw a NullPointerException.
     */
    public InteractiveMapPackage(ArrayList maps, ArrayList locations, ArrayList shapes, ArrayList bravano, ArrayList locationExhibitorJoins) {
        this.maps = maps;
        this.locations = locations;
        this.shapes = shapes;
        this.bravano = bravano;
        this.locationExhibitorJoins = locationExhibitorJoins;
    }

    /**
     * Two packages are equal only when all five lists are pairwise equal, meaning the same
     * elements in the same order, as List.equals compares them.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InteractiveMapPackage)) {
            return false;
        }
        InteractiveMapPackage that = (InteractiveMapPackage) other;
        if (!Intrinsics.areEqual(this.maps, that.maps)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locations, that.locations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shapes, that.shapes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bravano, that.bravano)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationExhibitorJoins, that.locationExhibitorJoins)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the five list hashes in field order with multiplier 31, wrapping on int overflow. For
     * example, hashes 1, 2, 3, 4, 5 give 33, then 1026, then 31810, and finally 986115.
     */
    public final int hashCode() {
        int result = this.maps.hashCode();
        int hashCode1 = this.locations.hashCode();
        int combined = (result * 31) + hashCode1;
        int hashCode2 = this.shapes.hashCode();
        int combined1 = (combined * 31) + hashCode2;
        int hashCode3 = this.bravano.hashCode();
        int combined2 = (combined1 * 31) + hashCode3;
        int hashCode4 = this.locationExhibitorJoins.hashCode();
        return (combined2 * 31) + hashCode4;
    }

    /**
     * The printed label is InteractiveMapDBModelsPackage rather than the class name, so log
     * searches need that string.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("InteractiveMapDBModelsPackage(maps=");
        sb.append(this.maps);
        sb.append(", locations=");
        sb.append(this.locations);
        sb.append(", shapes=");
        sb.append(this.shapes);
        sb.append(", bravano=");
        sb.append(this.bravano);
        sb.append(", locationExhibitorJoins=");
        sb.append(this.locationExhibitorJoins);
        sb.append(')');
        return sb.toString();
    }
}
