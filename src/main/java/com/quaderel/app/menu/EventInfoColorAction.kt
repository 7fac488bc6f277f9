/*
 * Recolors the side menu for an event: the person view's name and position text take the event's
 * menu item text color, and the passed view gets the transparent color resource as its background.
 */
package com.quaderel.app.menu

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat

/**
 * Updates side menu colors
 */
internal class EventInfoColorAction(
    val manager: SideNavigationMenu,
    val view: View,
    val event: EventDomainModel
) : () -> Unit {

    override fun invoke() = with(manager) {
        val personView = activity.findViewById<PersonView>(R.id.side_menu_person_view)
        // Color.parseColor throws IllegalArgumentException for an unrecognized color string, so a
        // bad value stops the action before any view is changed.
        val menuItemTextColor = Color.parseColor(event.colors.menuItemTextColor)

        personView.setNameTextColor(ColorStateList.valueOf(menuItemTextColor))
        personView.setPositionTextColor(ColorStateList.valueOf(menuItemTextColor))

        view.setBackgroundColor(
            ContextColorCompat.getColor(view.context, R.color.transparent)
        )
    }

}
