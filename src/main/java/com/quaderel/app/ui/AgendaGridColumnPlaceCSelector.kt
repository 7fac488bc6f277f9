/*
 * Stateless singleton function that returns a grid column's place name as a nullable Comparable
 * key.
 */
package com.quaderel.app.ui

import agenda.grid2.AgendaGridColumnUIModel

object AgendaGridColumnPlaceNameSelector : (AgendaGridColumnUIModel) -> Comparable<*>? {
    override fun invoke(item: AgendaGridColumnUIModel) = item.place.name
}
