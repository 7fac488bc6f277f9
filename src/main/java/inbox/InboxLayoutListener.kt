package inbox

import android.view.ViewTreeObserver
import androidx.core.content.res.InboxScrollRunnable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment
import com.quaderel.viamedica.R
import com.quaderel.app.extension.dp

/**
 * This listener tracks changes in recycler view layout. If the view height changes, but grows by less
 * than 50dp, the position of the latest item is posted to the recycler view.
 * @property lastHeight height of the recycler view on the previous layout pass
 * @see InboxThreadFragment
 *
 * @constructor Creates a new instance of [InboxLayoutListener]
 *
 * @param fragment an instance of [InboxThreadFragment] where the recycler view resides
 */
internal class InboxLayoutListener(val fragment: InboxThreadFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    var lastHeight: Int = 0

    override fun onGlobalLayout() {
        fragment.view?.findViewById<RecyclerView>(R.id.inbox_messages_recycler_view)?.takeIf { it.height != lastHeight }?.run {
            // Skips the first measured pass, when lastHeight is still 0, and changes that grow the
            // height by 50dp or more.
            if (lastHeight != 0 && height < lastHeight + 50.dp) {
                (layoutManager as LinearLayoutManager).run {
                    (itemCount - 1).let {
                        // An empty list gives -1, which is turned into null so nothing is posted.
                        if (it != -1) it else null
                    }
                }?.let {
                    post(InboxScrollRunnable(it, 1, fragment))
                }
            }
            // Stored on every height change, even when nothing was posted.
            lastHeight = height
        }
    }
}
