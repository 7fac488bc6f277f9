package colors

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/** Colour helpers of the event branding. */
object ColorHelpers {

    /** The "#RRGGBB" colour blended halfway towards white, as shown behind a selected item. */
    @JvmStatic
    fun toLightColor(color: String): String =
        String.format("#%06X", ColorUtils.blendARGB(Color.parseColor(color), Color.WHITE, 0.5f) and 0xFFFFFF)
}
