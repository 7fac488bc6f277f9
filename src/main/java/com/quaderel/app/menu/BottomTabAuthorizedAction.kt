package com.quaderel.app.menu

import androidx.navigation.ActionOnlyNavDirections
import com.quaderel.app.extension.navigateSafely
import com.quaderel.app.ui.main.MainActivity

/** Opens a bottom tab that needs a logged-in user (friends, inbox, notifications) once authorized. */
internal class BottomTabAuthorizedAction(
    private val onTabSelected: () -> Unit,
    private val activity: MainActivity,
    private val actionId: Int
) : (Boolean) -> Unit {

    override fun invoke(authorized: Boolean) {
        if (!authorized) return
        onTabSelected()
        activity.navigateSafely(ActionOnlyNavDirections(actionId))
    }
}
