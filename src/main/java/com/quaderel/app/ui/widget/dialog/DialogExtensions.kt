package com.quaderel.app.ui.widget.dialog

/** Closes [this] dialog through its exit animation. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun BaseDialogFragment.dismissDialog() = animateExitAndDismiss()
