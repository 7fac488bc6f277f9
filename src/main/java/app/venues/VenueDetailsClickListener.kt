/*
 * Reads the venue from the dialog's arguments on each click, so every action applies to the venue
 * the dialog was opened with.
 */
package app.venues

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import util.InjectorRegistry
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.widget.dialog.dismissDialog
import urlutil.UriFactory
import app.navigation.actions.StringNavigationAction

/**
 * Handles the clicks of the venue details dialog; [view] selects the action:
 * 0 opens the venue deep link, 1 opens the venue location in a maps app, anything else closes the dialog.
 */
class VenueDetailsClickListener(
    val dialog: VenueDetailsDialogFragment,
    val view: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (view) {
            1 -> {
                val latitude = dialog.args.venue.latitude
                val longitude = dialog.args.venue.longitude
                val address = dialog.args.venue.address

                try {
                    val navigationIntent = Intent(Intent.ACTION_VIEW)
                    // For example, latitude 52.1, longitude 21.0 and address "Main St 1" give
                    // "geo:52.1,21.0?q=Main%20St%201".
                    navigationIntent.data = Uri.parse("geo:$latitude,$longitude?q=${Uri.encode(address)}")
                    v.context.startActivity(navigationIntent)
                } catch (e: ActivityNotFoundException) {
                    // Used when no installed app handles geo URIs; this web search uses only the
                    // coordinates and drops the address.
                    InjectorRegistry.openUrl(v.context, "https://www.google.com/maps/search/?api=1&query=$latitude,$longitude")
                }
            }
            0 -> {
                // Throws if the venue has no deep link. The navigation-bar selection is cleared
                // before navigating, as with other deep-link targets.
                val deepLink = UriFactory.parseDeepLink(dialog.args.venue.deepLink!!)
                (dialog.activity as MainActivity).navigationBar.clearSelection()
                dialog.navigateSafelyFromFragment(StringNavigationAction(deepLink))
            }
            else -> dialog.dismissDialog()
        }
    }
}
