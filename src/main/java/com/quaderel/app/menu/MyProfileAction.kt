/*
 * Opens the My Profile screen through its global navigation action on the activity, then hides the
 * side navigation.
 */
package com.quaderel.app.menu

import androidx.navigation.ActionOnlyNavDirections
import com.quaderel.app.extension.navigateSafely
import com.quaderel.viamedica.R
import app.navigation.actions.NavigationIds

/**
 * Opens My Profile page
 */
internal class MyProfileAction(
    val manager: SideNavigationMenu
) : () -> Unit {

    override fun invoke() {
        NavigationIds.navigationId
        // ActionOnlyNavDirections carries no arguments, so the profile screen opens with none.
        manager.activity.navigateSafely(ActionOnlyNavDirections(R.id.action_global_myProfileFragment))
        manager.hideNavigation(true)
    }

}
