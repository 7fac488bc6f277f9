package common

import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.squareup.picasso.Callback

/**
 * Picasso callback picked by [kind]. Kind 11 (host = the join event screen) starts the screen's
 * postponed shared-element entry once the header image is in place, loaded or not.
 */
class FeedWallItemAction(
    private val kind: Int,
    private val host: Any,
    private val view: Any?
) : Callback {

    override fun onSuccess() = finish()

    override fun onError(e: Exception) = finish()

    private fun finish() {
        when (kind) {
            11 -> (host as JoinEventActivity).startPostponedEnterTransition()
        }
    }
}
