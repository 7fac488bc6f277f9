/*
 * A function object given to a tag row. When the row's checked state changes, it passes that state
 * and the row's tag to onCheckChanged.
 */
package com.quaderel.app.ui.event.tag

import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

import eventtag.ProfileTagEvent

class EventTagPickerViewHolderBindLambda(
    private val onCheckChanged: (ProfileTagDomainModel, Boolean) -> Unit,
    private val tagItem: ProfileTagEvent
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        onCheckChanged(tagItem.tag, isChecked)
    }
}
