package com.quaderel.app.ui.widget.dialog

/** How a BaseDialogFragment enters and leaves the screen. */
enum class DialogAnimationType {
    EXPAND_CENTER,
    FADE,
    SLIDE_LEFT,
    SLIDE_RIGHT,
    NONE
}
