/*
 * Stores the user behind an accepted invitation, then the invitation result itself. When invoked
 * with the insert result, it builds one UserDB from the captured domain user and writes it through
 * ActionRunnable inside a database transaction. Only after that does it hand the result to
 * FriendsStorage.runInTransaction.
 */
package com.quaderel.data.storage.friends

import com.quaderel.data.database.model.user.UserDB
import com.quaderel.data.database.model.user.UserTagDB
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.user.UserDomainModel
import app.db.AttachmentDb
import app.events.calendar.ActionRunnable
import friendinvitation.FriendInvitationsInsertModel

internal class AcceptInvitationFromUserCallback(
    private val storage: FriendsStorage,
    private val user: UserDomainModel,
) : Function1<FriendInvitationsInsertModel, Unit> {

    override fun invoke(result: FriendInvitationsInsertModel) {
        val users = listOf(
            UserDB(
                id = user.id,
                firstName = user.firstName,
                lastName = user.lastName,
                qrCode = user.qrCode,
                position = user.position,
                company = user.company,
                tags = user.tags?.map {
                    // Each tag must be a ProfileTagDomainModel, or this cast throws
                    // ClassCastException; the cast also lets the fields below be read. A null tag
                    // list becomes an empty list.
                    it as ProfileTagDomainModel
                    UserTagDB(
                        it.id,
                        it.name,
                        0,
                        it.eventId,
                        it.color,
                    )
                } ?: emptyList(),
                pelraVanFilterTags = emptyList(),
                avatarAttachment = user.avatarAttachment?.let {
                    // A null avatar stays null; otherwise its fields are copied in order into
                    // AttachmentDb.
                    AttachmentDb(
                        it.id,
                        it.url,
                        it.thumbnailUrlSmall,
                        it.thumbnailUrlBig,
                        it.contentType,
                        it.height,
                        it.width,
                        it.size,
                    )
                },
            )
        )

        // 6 selects which of the runnable's actions is run for these users
        storage.database.runInTransaction(ActionRunnable(storage, users, 6))

        FriendsStorage.runInTransaction(storage, result)
    }

}
