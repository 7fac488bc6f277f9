package com.quaderel.app.extension

import app.ui.util.CommonUtils

/** This many density-independent pixels in pixels on this device's screen. */
fun Int.dpToPx(): Int = CommonUtils.dpToPx(this)

/** This many density-independent pixels in pixels on this device's screen. */
val Int.dp: Int
    get() = CommonUtils.dpToPx(this)
