/*
 * Shows paged inbox threads as rows. A full bind fills every field from the thread, while a bind
 * with payloads applies only the ThreadDetail changes it carries, and a row click hands its thread
 * to onThreadClickListener.
 */
package app.inbox

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.diff.ItemDiffCallback
import app.domain.inbox.InboxThreadDomainModel
import com.quaderel.viamedica.R

class InboxThreadAdapter(
    val onThreadClickListener: (InboxThreadDomainModel) -> Unit
): PagedListAdapter<InboxThreadDomainModel, InboxThreadViewHolder>(ItemDiffCallback(7) as DiffUtil.ItemCallback<InboxThreadDomainModel>) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxThreadViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        return InboxThreadViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_inbox_thread,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: InboxThreadViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * With no payloads the row is rebound in full; with some, holder.thread and the click listener
     * stay as bindItem last set them.
     */
    override fun onBindViewHolder(holder: InboxThreadViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Every payload is read in order; each must be a list of ThreadDetail or the cast
            // fails at runtime.
            val payloads = payloads.flatMap { it as List<ThreadDetail> }
            // Details apply in list order, so when two of one kind are present the later one wins.
            payloads.forEach { detail ->
                when (detail) {
                    is Message -> {
                        val message = detail.message
                        holder.itemView.findViewById<TextView>(R.id.item_inbox_thread_last_message_text_view).text = message
                    }
                    is Name -> {
                        val name = detail.name
                        holder.bindName(name)
                    }
                    is User -> {
                        val user = detail.user
                        holder.bindAvatar(user)
                    }
                    is Timestamp -> {
                        val timestamp = detail.timestamp
                        holder.itemView.findViewById<TextView>(R.id.item_inbox_thread_timestamp_text_view).text = holder.formatTime(timestamp)
                    }
                    is ReadState -> {
                        val readState = detail.isRead
                        holder.setUnread(readState)
                    }
                }
            }

        } else {
            bindItem(holder, position)
        }
    }

    fun bindItem(holder: InboxThreadViewHolder, position: Int) {
        // getItem returns null for a placeholder not yet loaded, and then the holder keeps
        // whatever it showed before.
        getItem(position)?.let { thread ->
            holder.thread = thread
            // The listener captures this thread, so a later partial bind does not change what a
            // click delivers.
            holder.itemView.setOnClickListener { onThreadClickListener.invoke(thread) }
            holder.bindAvatar(thread.user)
            holder.bindName(thread.name)

            val message = thread.message
            holder.itemView.findViewById<TextView>(R.id.item_inbox_thread_last_message_text_view).text = message

            val timestamp = thread.lastMessageTimestamp
            holder.itemView.findViewById<TextView>(R.id.item_inbox_thread_timestamp_text_view).text = holder.formatTime(timestamp)

            // readAt wins; localReadAt is used only when readAt is null.
            val unread = thread.readAt ?: thread.localReadAt
            holder.itemView.findViewById<TextView>(R.id.item_inbox_thread_timestamp_text_view).text = holder.formatTime(timestamp)
            // The flag is true only when that time is non-null and not earlier than updatedAt;
            // equal times give true, and both read times null gives false.
            val isUnread = unread != null && unread >= thread.updatedAt
            holder.setUnread(isUnread)
        }
    }
}
