package com.quaderel.app.ui.main

import app.dispatch.MainUIModel
import app.navigation.actions.ActionGlobalEventTagPickerActivity
import com.quaderel.app.extension.navigateSafely

/** Opens the tag picker of the event a [MainUIModel.EventTagPicker] names. */
fun showEventTagsPicker(state: MainUIModel, activity: MainActivity) {
    if (state is MainUIModel.EventTagPicker) {
        activity.navigateSafely(ActionGlobalEventTagPickerActivity(state.eventId))
    }
}
