/*
 * Pairs one photo record with one user record as an immutable value. Both references are checked
 * for null at construction, so equals, hashCode and toString can use them without null guards.
 */
package app.elroro;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.data.database.model.privario.PrivaRioPhotoDB;
import com.quaderel.data.database.model.user.UserDB;

public final class PhotoWithUser {
    public final PrivaRioPhotoDB photo;
    public final UserDB user;

    public PhotoWithUser(PrivaRioPhotoDB photo, UserDB user) {
        // Each check rejects null with an exception that names the parameter.
        Intrinsics.checkNotNullParameter(photo, "photo");
        Intrinsics.checkNotNullParameter(user, "user");
        this.photo = photo;
        this.user = user;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoWithUser)) {
            return false;
        }
        PhotoWithUser photoWithUser = (PhotoWithUser) obj;
        // Intrinsics.areEqual falls back to each record's own equals, so equality here is only as
        // deep as PrivaRioPhotoDB and UserDB define it.
        if (!Intrinsics.areEqual(this.photo, photoWithUser.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, photoWithUser.user)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is photo hash times 31 plus user hash, which follows the same field order that
        // equals checks.
        return this.user.hashCode() + (this.photo.hashCode() * 31);
    }

    public final String toString() {
        return "PrivaRioPhotoWithUserDB(photo=" + this.photo + ", user=" + this.user + ")";
    }
}
