/*
 * Reloads the agenda of the component selected in the fragment's view model when a
 * ComponentUpdated push event names that component's id; all other events are ignored.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import app.pusher.event.ComponentUpdated
import app.pusher.event.PusherEvent

internal class PusherUpdateComponentFunction(private val fragment: GeneralScheduleFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val pusherModel = p1 as PusherEvent?
        val receiver = fragment
        when (pusherModel) {
            is ComponentUpdated -> {
                // takeUnless drops the selection when the ids differ, so only a matching id, with
                // a non-null selection, reaches loadAgendaComponent.
                receiver.viewModel.getCurrentlySelectedComponent()?.takeUnless { component ->
                    component.id != pusherModel.componentId
                }?.let { needToBeUpdated ->
                    receiver.viewModel.loadAgendaComponent(needToBeUpdated)
                }
            }

            else -> Unit
        }
    }
}
