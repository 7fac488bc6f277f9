/*
 * Maps a sent invitation to its user's first name only, ignoring the last name.
 */
package com.quaderel.data.mapper

import app.friends.SentInvitationItem

private object SentInvitationUserNameSelector : (SentInvitationItem) -> Any? {

    override fun invoke(it: SentInvitationItem): Any? = it.user.firstName

}
