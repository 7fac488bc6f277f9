package browser

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the web address in the browser (or whichever app handles it). */
fun Context.openInBrowser(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
