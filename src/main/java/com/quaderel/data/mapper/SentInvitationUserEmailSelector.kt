/*
 * Maps a sent invitation to its user's email, returned untyped as Any? for selectors.
 */
package com.quaderel.data.mapper

import app.friends.SentInvitationItem

private object SentInvitationUserEmailSelector : (SentInvitationItem) -> Any? {

    override fun invoke(it: SentInvitationItem): Any? = it.user.email

}
