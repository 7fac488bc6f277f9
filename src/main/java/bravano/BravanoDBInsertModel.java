/*
 * Groups exhibitor rows with their contact persons, contact users and attachments so they travel
 * together as one value. Equality, hashing and the printed form all follow the field order
 * bravanoDB, contactPersonsDB, contactUsersDB, attachmentsDB.
 */
package bravano;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.database.model.bravano.ExhibitorAttachmentDB;
import com.quaderel.data.database.model.bravano.ExhibitorContactPersonDB;
import com.quaderel.data.database.model.bravano.ExhibitorContactUserDB;
import com.quaderel.data.database.model.bravano.ExhibitorDB;

import java.util.ArrayList;
import java.util.List;

import app.pelravan.dao.RoomQueryHelpers;

public final class BravanoDBInsertModel {

    public final List<ExhibitorAttachmentDB> attachmentsDB;

    public final List<ExhibitorContactPersonDB> contactPersonsDB;

    public final List<ExhibitorContactUserDB> contactUsersDB;

    public final List<ExhibitorDB> bravanoDB;

    /**
     * Lists are stored as given, not copied, so later changes to a passed list show through this
     * object; none is checked for null.
     */
    public BravanoDBInsertModel(ArrayList<ExhibitorDB> list, ArrayList<ExhibitorContactPersonDB> list2, ArrayList<ExhibitorContactUserDB> list3, ArrayList<ExhibitorAttachmentDB> list4) {
        this.bravanoDB = list;
        this.contactPersonsDB = list2;
        this.contactUsersDB = list3;
        this.attachmentsDB = list4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BravanoDBInsertModel)) {
            return false;
        }
        BravanoDBInsertModel bravanoDBInsertModel = (BravanoDBInsertModel) obj;
        // Each list compares through its own equals, so two models built from equal lists in the
        // same order are equal.
        return Intrinsics.areEqual(this.bravanoDB, bravanoDBInsertModel.bravanoDB) && Intrinsics.areEqual(this.contactPersonsDB, bravanoDBInsertModel.contactPersonsDB) && Intrinsics.areEqual(this.contactUsersDB, bravanoDBInsertModel.contactUsersDB) && Intrinsics.areEqual(this.attachmentsDB, bravanoDBInsertModel.attachmentsDB);
    }

    @Override
    public final int hashCode() {
        // Starts from bravanoDB's hash times 31 and folds in contactPersonsDB, then
        // contactUsersDB, through combineListHash with factor 31. It adds attachmentsDB's hash
        // last. Because bravanoDB and attachmentsDB are dereferenced directly, either being null
        // throws here.
        return this.attachmentsDB.hashCode() + RoomQueryHelpers.combineListHash(this.contactUsersDB, RoomQueryHelpers.combineListHash(this.contactPersonsDB, this.bravanoDB.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder u10 = new StringBuilder("BravanoDBInsertModel(bravanoDB=");
        u10.append(this.bravanoDB);
        u10.append(", contactPersonsDB=");
        u10.append(this.contactPersonsDB);
        u10.append(", contactUsersDB=");
        u10.append(this.contactUsersDB);
        u10.append(", attachmentsDB=");
        // Attachments go last, followed by the closing ')' passed to appendListChar.
        return NavigationHelpers.appendListChar(u10, this.attachmentsDB, ')');
    }
}
