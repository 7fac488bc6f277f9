/*
 * Running a ShowSnackbarAction first runs the wrapped action and then dismisses the given
 * snackbar.
 */
package com.quaderel.app.extension

import app.ui.util3.SnackbarContentView

class ShowSnackbarAction(val action: () -> Unit,
                         val snackbar: SnackbarContentView): () -> Unit {

    override fun invoke() {
        action.invoke()
        snackbar.dispatchDismiss(3)
    }
}
