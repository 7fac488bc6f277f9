/*
 * Holds a list of photos and a list of users side by side as a value object. Equality and the hash
 * follow the contents of both lists, element by element and in order.
 */
package app.elroro;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class PhotosWithUsers {
    public final List photos;
    public final List users;

    /**
     * Both lists are stored as given, neither copied nor null-checked. If a caller later changes
     * them, the results of equals and hashCode change too; a null list makes hashCode throw
     * NullPointerException, while equals still works through Intrinsics.areEqual.
     */
    public PhotosWithUsers(ArrayList photos, ArrayList users) {
        this.photos = photos;
        this.users = users;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotosWithUsers)) {
            return false;
        }
        PhotosWithUsers photosWithUsers = (PhotosWithUsers) obj;
        if (!Intrinsics.areEqual(this.photos, photosWithUsers.photos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.users, photosWithUsers.users)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: two empty lists each hash to 1 under the List contract, giving 1*31 + 1 = 32.
        return this.users.hashCode() + (this.photos.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PrivaRioPhotosWithUsersDB(photos=");
        sb.append(this.photos);
        sb.append(", users=");
        return NavigationHelpers.appendListChar(sb, this.users, ')');
    }
}
