package com.quaderel.app.menu

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.app.extension.navigateSafely
import com.quaderel.app.ui.main.MainActivity

/**
 * Opens a side-menu component that needs a logged-in user, once authorization has succeeded:
 * selects it in the menu, then navigates to its screen (a component without its own screen only
 * gets selected).
 */
internal class ComponentStartCallback(
    private val activity: MainActivity,
    private val openComponent: () -> Unit,
    private val directions: () -> NavDirections?
) : (Boolean) -> Unit {

    override fun invoke(authorized: Boolean) {
        if (!authorized) return
        openComponent()
        directions()?.let { activity.navigateSafely(it) }
    }
}

/** Navigates straight to a component's destination, with the component and its deep link. */
internal class ComponentDestination(
    private val destinationId: Int,
    private val component: ComponentDomainModel,
    private val deepLink: String?
) : NavDirections {

    override fun getActionId(): Int = destinationId

    override fun getArguments(): Bundle = bundleOf("component" to component, "deep_link" to deepLink)
}
