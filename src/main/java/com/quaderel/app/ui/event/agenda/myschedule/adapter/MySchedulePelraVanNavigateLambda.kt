/*
 * Navigates from the my-schedule screen to the PelraVan person screen for the given user, passing
 * the user's id as pid.
 */
package com.quaderel.app.ui.event.agenda.myschedule.adapter

import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment
import com.quaderel.domain.user.UserDomainModel
import schedule.HostCallbacks
import navigation.AppNavigationDirections

class MySchedulePelraVanNavigateLambda(
    private val binding: HostCallbacks,
    private val user: UserDomainModel
) : () -> Unit {

    /**
     * The host callbacks are cast to MyScheduleFragment, so any other host throws
     * ClassCastException.
     */
    override fun invoke() {
        (binding as MyScheduleFragment).navigateSafelyFromFragment(
            AppNavigationDirections.actionMyScheduleFragmentToPelraVanPersonFragment(
                pid = user.id
            )
        )
    }
}
