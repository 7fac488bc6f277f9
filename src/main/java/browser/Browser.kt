package browser

import android.content.Context
import util.InjectorRegistry

/** Opens [url] in the app that handles it. */
fun Context.openUrl(url: String?) = InjectorRegistry.openUrl(this, url)
