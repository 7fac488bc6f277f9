/*
 * A click on a location first hands that location to the dialog's listener and then dismisses the
 * bottom sheet dialog.
 */
package com.quaderel.app.ui.event.bravano.details

import interactivemap.InteractiveMapLocationModel

class ExhibitorLocationClickListener(private val dialog: ExhibitorLocationsBottomSheetDialog) :
    (InteractiveMapLocationModel) -> Unit {

    override fun invoke(location: InteractiveMapLocationModel) {
        dialog.listener(location)
        dialog.dismiss()
    }
}
