/*
 * Click action that, when invoked, passes the stored user's id to the presenter's onUserClicked
 * callback.
 */
package com.quaderel.app.ui.event.pelravan.recycler

import pelravan.PelraVanCallbacks
import com.quaderel.domain.user.UserDomainModel

internal class PelraVanAcceptedMeetingAction(
    private val presenter: PelraVanCallbacks,
    private val user: UserDomainModel
) : () -> Unit {
    override fun invoke() {
        presenter.onUserClicked(user.id)
    }
}
