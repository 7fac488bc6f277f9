package pelravan

import com.quaderel.domain.user.UserDomainModel

/** What the host of the business matching meeting lists is told when a row is clicked. */
interface PelraVanCallbacks {

    /** A meeting row was clicked: the other person's profile is opened. */
    fun onUserClicked(userId: String)

    /** An invitation row was clicked. */
    fun onInvitationPersonClicked(invitationPerson: UserDomainModel)
}
