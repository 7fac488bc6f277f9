/*
 * Bundles one exhibitor with its contact persons, contact users, attachments and interactive-map
 * locations. The exhibitor is required, while the four lists are stored as passed. equals,
 * hashCode and toString each walk the fields in the same order: exhibitor, contactPersons,
 * contactUsers, attachments, interactiveMapLocations.
 */
package bravano;

import com.quaderel.data.database.model.bravano.ExhibitorAttachmentDB;
import com.quaderel.data.database.model.bravano.ExhibitorContactPersonDB;
import com.quaderel.data.database.model.bravano.ExhibitorContactUserDB;
import com.quaderel.data.database.model.bravano.ExhibitorDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationDB;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.pelravan.dao.RoomQueryHelpers;

public final class ExhibitorWithJoins {

    public final ExhibitorDB exhibitor;

    public final List<ExhibitorAttachmentDB> attachments;

    public final List<ExhibitorContactPersonDB> contactPersons;

    public final List<ExhibitorContactUserDB> contactUsers;

    public final List<InteractiveMapLocationDB> interactiveMapLocations;

    public ExhibitorWithJoins(ExhibitorDB exhibitorDB, ArrayList list, ArrayList list2, ArrayList list3, ArrayList list4) {
        // Throws NullPointerException naming "exhibitor" when it is null; the lists get no such
        // check.
        Intrinsics.checkNotNullParameter(exhibitorDB, "exhibitor");
        this.exhibitor = exhibitorDB;
        // The constructor takes its lists in the order contactPersons, contactUsers, attachments,
        // locations, which differs from the field declaration order.
        this.contactPersons = list;
        this.contactUsers = list2;
        this.attachments = list3;
        this.interactiveMapLocations = list4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExhibitorWithJoins)) {
            return false;
        }
        ExhibitorWithJoins exhibitorWithJoins = (ExhibitorWithJoins) obj;
        // The exhibitor and each list compare through equals in the order shown, and the first
        // mismatch ends the check.
        return Intrinsics.areEqual(this.exhibitor, exhibitorWithJoins.exhibitor) && Intrinsics.areEqual(this.contactPersons, exhibitorWithJoins.contactPersons) && Intrinsics.areEqual(this.contactUsers, exhibitorWithJoins.contactUsers) && Intrinsics.areEqual(this.attachments, exhibitorWithJoins.attachments) && Intrinsics.areEqual(this.interactiveMapLocations, exhibitorWithJoins.interactiveMapLocations);
    }

    @Override
    public final int hashCode() {
        // Built from the inside out: the exhibitor hash times 31 is folded through contactPersons,
        // contactUsers and attachments by combineListHash with factor 31. The
        // interactiveMapLocations hash is added last, so a null locations list throws here.
        return this.interactiveMapLocations.hashCode() + RoomQueryHelpers.combineListHash(this.attachments, RoomQueryHelpers.combineListHash(this.contactUsers, RoomQueryHelpers.combineListHash(this.contactPersons, this.exhibitor.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The printed label is ExhibitorWithJoinsDB, so log output shows that name rather than the
        // class name.
        StringBuilder u10 = new StringBuilder("ExhibitorWithJoinsDB(exhibitor=");
        u10.append(this.exhibitor);
        u10.append(", contactPersons=");
        u10.append(this.contactPersons);
        u10.append(", contactUsers=");
        u10.append(this.contactUsers);
        u10.append(", attachments=");
        u10.append(this.attachments);
        u10.append(", interactiveMapLocations=");
        return NavigationHelpers.appendListChar(u10, this.interactiveMapLocations, ')');
    }
}
