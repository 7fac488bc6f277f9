// Stand-in for androidx.core:core-splashscreen's SplashScreen (the served 1.0.0 brings API 31 resources
// that aapt with API 29 cannot build): installSplashScreen() switches the activity from its starting
// theme to the theme named by the theme attribute postSplashScreenTheme, when the app defines one.
package androidx.core.splashscreen

import android.app.Activity
import android.util.TypedValue

class SplashScreen private constructor(private val activity: Activity) {

    private fun install() {
        val attr = activity.resources.getIdentifier("postSplashScreenTheme", "attr", activity.packageName)
        if (attr == 0) return
        val value = TypedValue()
        if (activity.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId)
        }
    }

    companion object {
        @JvmStatic
        fun Activity.installSplashScreen(): SplashScreen = SplashScreen(this).also { it.install() }
    }
}
