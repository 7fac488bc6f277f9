package com.quaderel.app.ui.widget.userlist.invitations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.actions.ActionGlobalUserProfileFragment
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.viamedica.R
import listener.InvitationListener

/** A row of a friend invitation: the other user and the buttons to answer. */
class InvitationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * Shows [user] in the row [view]; tapping the row opens the user's profile from the
         * invitations screen [listener].
         */
        @JvmStatic
        fun bindInvitation(view: View, user: UserDomainModel, listener: InvitationListener) {
            view.findViewById<PersonView>(R.id.item_friend_invitation_person_view).bindUser(user, false, false)
            view.setOnClickListener {
                (listener as InvitationsFragment).navigateSafelyFromFragment(
                    ActionGlobalUserProfileFragment(user.id, null, false)
                )
            }
        }
    }
}
