package callbacks

import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.user.UserDomainModel

/** What the host of a business matching meeting list is told when a row or one of its buttons is tapped. */
interface BusinessMatchingCallbacks {

    fun onMeetingDetails(model: PelraVanMeetingDomainModel)

    fun deleteMeeting(model: PelraVanMeetingDomainModel)

    fun startChat(user: UserDomainModel)

    fun openUserProfile(userId: String)

    fun onMeetingSelected(model: PelraVanMeetingDomainModel)

    fun rescheduleMeeting(model: PelraVanMeetingDomainModel)
}
