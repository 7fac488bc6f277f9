package inboxthread

import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment
import com.quaderel.viamedica.R

/**
 * Watches the adapter of the thread's messages ([kind] 0) and keeps the newest message in sight:
 * whenever rows are inserted the list scrolls to its last row.
 */
internal class InboxAdapterObserver(
    val fragment: InboxThreadFragment,
    val kind: Int
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val recyclerView = fragment.view?.findViewById<RecyclerView>(R.id.inbox_messages_recycler_view) ?: return
        val lastPosition = (recyclerView.adapter?.itemCount ?: 0) - 1
        if (lastPosition >= 0) {
            recyclerView.scrollToPosition(lastPosition)
        }
    }
}
