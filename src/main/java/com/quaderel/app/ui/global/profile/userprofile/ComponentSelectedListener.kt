/*
 * Adapts a component click into a call that passes the chosen component to the owning bottom sheet
 * and then dismisses it.
 */
package com.quaderel.app.ui.global.profile.userprofile

import com.quaderel.domain.component.model.ComponentDomainModel

internal class ComponentSelectedListener(
    private val dialog: PelraVanComponentsBottomSheetDialog
) : Function1<ComponentDomainModel, Unit> {
    override fun invoke(component: ComponentDomainModel) {
        dialog.onComponentSelected(component)
        dialog.dismiss()
    }
}
