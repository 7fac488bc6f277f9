/*
 * Consumer for emitted MainUIModel values; each value is received and dropped.
 */
package com.quaderel.app.ui.main

import app.dispatch.MainUIModel

object MainUiModelHandler : ((MainUIModel) -> Unit) {

    override fun invoke(uiModel: MainUIModel) {
        // Do nothing
    }

}
