/*
 * Builds one domain meeting from the first meeting in the reply, pairing it with the reply's users
 * whose id matches its recipient or its sender.
 */
package com.quaderel.data.storage.pelravan;

import business.matching.models.PelraVanMeetingWithUsers;
import business.matching.models.PelraVanMeetingsWithUsers;
import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB;
import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/** The accepted meeting, with the users it joins, for the reminder that follows it. */
public final class PelraVanStorage$acceptMeeting$2 implements Function1<PelraVanMeetingsWithUsers, PelraVanMeetingDomainModel> {
    public static final PelraVanStorage$acceptMeeting$2 INSTANCE = new PelraVanStorage$acceptMeeting$2();

    @Override
    public PelraVanMeetingDomainModel invoke(PelraVanMeetingsWithUsers result) {
        // Only the first meeting is used; an empty meetings list makes get(0) throw
        // IndexOutOfBoundsException.
        PelraVanMeetingDB meeting = result.meetings.get(0);
        ArrayList<UserDB> toUser = new ArrayList<>();
        ArrayList<UserDB> fromUser = new ArrayList<>();
        // A user whose id equals both toUserId and fromUserId lands in both lists; for users with
        // ids a and b in a meeting from a to b, fromUser holds a and toUser holds b.
        for (UserDB user : result.users) {
            if (user.id.equals(meeting.toUserId)) {
                toUser.add(user);
            }
            if (user.id.equals(meeting.fromUserId)) {
                fromUser.add(user);
            }
        }
        return DataModelMapper.INSTANCE.toDomainPelraVanMeeting(new PelraVanMeetingWithUsers(meeting, toUser, fromUser));
    }
}
