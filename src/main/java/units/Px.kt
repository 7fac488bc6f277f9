package units

import app.ui.util.CommonUtils

/** This many density-independent pixels in pixels. */
val Int.px: Int get() = CommonUtils.dpToPx(this)
