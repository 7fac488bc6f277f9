/*
 * Writes one batch of fetched users and meetings to local storage as a Runnable, so the caller
 * chooses the thread or scheduler that runs the write. run saves the users through userDao first
 * and then inserts the meetings through meetingDao. Every kind value takes these same steps.
 */
package app.ixlebex;

import com.quaderel.data.storage.pelravan.PelraVanStorage;
import business.matching.models.PelraVanMeetingsWithUsers;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PelraVanRefreshTask implements Runnable {
    /**
     * Not null-checked anywhere. A null here makes run throw a NullPointerException before
     * anything is saved.
     */
    public final PelraVanMeetingsWithUsers data;
    public final int kind;
    public final PelraVanStorage storage;

    @Override
    public final void run() {
        PelraVanMeetingsWithUsers pelraVanMeetingsWithUsers = this.data;
        PelraVanStorage pelraVanStorage = this.storage;
        // Users are written before meetings, so if saveUsers throws, insertNewEntities is never
        // reached and no meetings from the batch are inserted.
        switch(this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(pelraVanStorage, "this$0");
                List users = pelraVanMeetingsWithUsers.users;
                pelraVanStorage.userDao.saveUsers(users);
                List meetings = pelraVanMeetingsWithUsers.meetings;
                pelraVanStorage.meetingDao.insertNewEntities(meetings);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(pelraVanStorage, "this$0");
                List users = pelraVanMeetingsWithUsers.users;
                pelraVanStorage.userDao.saveUsers(users);
                List meetings = pelraVanMeetingsWithUsers.meetings;
                pelraVanStorage.meetingDao.insertNewEntities(meetings);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(pelraVanStorage, "this$0");
                List users = pelraVanMeetingsWithUsers.users;
                pelraVanStorage.userDao.saveUsers(users);
                List meetings = pelraVanMeetingsWithUsers.meetings;
                pelraVanStorage.meetingDao.insertNewEntities(meetings);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(pelraVanStorage, "this$0");
                List users = pelraVanMeetingsWithUsers.users;
                pelraVanStorage.userDao.saveUsers(users);
                List meetings = pelraVanMeetingsWithUsers.meetings;
                pelraVanStorage.meetingDao.insertNewEntities(meetings);
                break;
            }
        }
    }

    /**
     * Arguments come in the order storage, data, kind, which differs from the field order. Nothing
     * is validated until run.
     */
    public PelraVanRefreshTask(PelraVanStorage pelraVanStorage, PelraVanMeetingsWithUsers pelraVanMeetingsWithUsers, int kind) {
        this.kind = kind;
        this.storage = pelraVanStorage;
        this.data = pelraVanMeetingsWithUsers;
    }
}
