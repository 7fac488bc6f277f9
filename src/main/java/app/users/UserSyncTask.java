/*
 * Runs as a Runnable that writes one photo together with its user, passing the user to the
 * storage's scheduler and the photo to its DAO.
 */
package app.users;

import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.storage.privario.PrivaRioStorage;

import app.elroro.PhotoWithUser;
import kotlin.jvm.internal.Intrinsics;

public final class UserSyncTask implements Runnable {

    public final PhotoWithUser userRecord;
    public final PrivaRioStorage privarioStorage;

    public UserSyncTask(final PrivaRioStorage privarioStorage, final PhotoWithUser userRecord) {
        this.privarioStorage = privarioStorage;
        this.userRecord = userRecord;
    }

    @Override
    public final void run() {
        final PrivaRioStorage privarioStorage = this.privarioStorage;
        // Only the storage is null-checked. A null userRecord instead fails with
        // NullPointerException when its user field is read.
        Intrinsics.checkNotNullParameter(privarioStorage, "this$0");
        final PhotoWithUser userRecord = this.userRecord;

        // Stores the photo's user first, then the photo itself
        UserDB user = userRecord.user;
        privarioStorage.scheduler.saveUser(user);

        // Reached only if saveUser returns normally. If saving the user throws, the photo is not
        // inserted.
        privarioStorage.privaRioDao.insertEntity(userRecord.photo);
    }
}
