/*
 * Shows a paged chat thread with two row kinds: messages whose sender id equals currentUserId, and
 * all others. getItemViewType picks the kind, onCreateViewHolder inflates the matching layout, and
 * binding then goes one of two ways. A full bind runs through bindHolder. A partial bind applies
 * ChatItem payloads to single fields. Both kinds show a section header holding the formatted
 * creation date, made visible only when the item has hasSection set, and only the user's own rows
 * take the event colours.
 */
package app.inbox.chat

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.domain.inbox.InboxMessageListItem
import bq.hideView
import bq.showView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R

/**
 * callbacks is handed to every holder as its chatListener, currentUserId decides the row kind, and
 * a null eventColors leaves the user's own rows in their layout colours.
 */
class InboxThreadAdapter(
    private val callbacks: InboxThreadCallbacks,
    private val currentUserId: String,
    private val eventColors: EventColorsDomainModel?
): PagedListAdapter<InboxMessageListItem, RecyclerView.ViewHolder>(
    @Suppress("UNCHECKED_CAST") (MessageConstants.spacing as DiffUtil.ItemCallback<InboxMessageListItem>)
) {

    override fun getItemViewType(position: Int): Int {
        // A placeholder row has a null item, so the id is null and never equals the non-null
        // currentUserId; such a row is therefore drawn as someone else's message.
        return if (getItem(position)?.message?.user?.id == currentUserId) {
            MESSAGE_TYPE_MINE
        } else {
            MESSAGE_TYPE_SOMEONE_ELSES
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType returns only these two values, so the else branch is reached only if a
        // new type is added there without a matching layout here.
        return when (viewType) {
            MESSAGE_TYPE_MINE -> MyMessageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_my_inbox_message, parent, false)
            )
            MESSAGE_TYPE_SOMEONE_ELSES ->
                SomeoneMessageViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_someones_inbox_message, parent, false)
                )
            else -> throw IllegalStateException("Unknown view type in inbox thread!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder classes are cast to MessageViewHolder, which gives one shared bind path for
        // the two row kinds.
        bindHolder(holder as MessageViewHolder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val messageHolder = holder as MessageViewHolder
        // Every payload is used in order, and each must be a List of ChatItem. A UserItem is applied
        // only to others' messages and a StateItem only to the user's own, because those binders
        // exist only on those holders.
        if (payloads.isNotEmpty()) {
            // Payloads are flattened and applied in arrival order. For [[TextItem("a")],
            // [TextItem("b"), TimestampItem]], the text shows "b", because a later item of the
            // same kind overwrites an earlier one.
            for (data in payloads.flatMap { it as List<ChatItem> }) {
                when (data) {
                    is TextItem -> messageHolder.setMessage(data.message)
                    is TimestampItem -> messageHolder.setTimestamp(data.timestamp)
                    is UserItem -> if (messageHolder is SomeoneMessageViewHolder) {
                        messageHolder.bindSender(data.user)
                    }
                    is StateItem -> if (messageHolder is MyMessageViewHolder) {
                        messageHolder.bindState(data.state)
                    }
                }
            }
        } else {
            // An empty payload list means RecyclerView wants a full rebind, so the whole row is
            // bound from the current item.
            bindHolder(messageHolder, position)
        }
    }

    fun bindHolder(holder: MessageViewHolder, position: Int) {
        // When the item is null, neither branch changes any view, so a recycled holder keeps
        // whatever it last showed.
        val responseItem = getItem(position)

        // Update views
        if (holder is MyMessageViewHolder) {
            responseItem?.let { item ->
                eventColors?.let {
                    // Color.parseColor throws IllegalArgumentException for strings it cannot read,
                    // so a malformed colour fails the bind instead of falling back to a default.
                    val backgroundColor = Color.parseColor(it.primaryColor)
                    val textColor = Color.parseColor(it.textOnPrimaryColor)

                    // Tinting the background view keeps its drawable shape and only recolours it.
                    holder.itemView.findViewById<View>(R.id.my_message_background_view).
                            backgroundTintList = ColorStateList.valueOf(backgroundColor)
                    holder.itemView.findViewById<TextView>(R.id.my_message_text_view).setTextColor(textColor)
                    holder.itemView.findViewById<TextView>(R.id.my_message_timestamp_text_view).setTextColor(textColor)
                }

                if (item.hasSection) {
                    holder.itemView.findViewById<TextView>(R.id.my_message_section_text_view).showView()
                } else {
                    holder.itemView.findViewById<TextView>(R.id.my_message_section_text_view).hideView()
                }
                // The header text is set even when the header is hidden, so showing it on a later
                // bind cannot expose stale text.
                holder.itemView.findViewById<TextView>(R.id.my_message_section_text_view).text =
                    holder.formatRelativeDate(item.message.createdAt)

                // Only the user's own rows get the message as chatPresenter; someone else's rows
                // receive just the listener.
                holder.chatPresenter = item.message
                holder.chatListener = callbacks
                holder.setMessage(item.message.message)
                holder.setTimestamp(item.message.createdAt)
                // Own rows show a delivery state, while other rows show a sender instead, matching
                // the split used in partial binds.
                holder.bindState(item.message.state)
            }

        } else if (holder is SomeoneMessageViewHolder) {
            responseItem?.let { item ->
                holder.chatListener = callbacks

                if (item.hasSection) {
                    holder.itemView.findViewById<TextView>(R.id.someones_message_section_text_view).showView()
                } else {
                    holder.itemView.findViewById<TextView>(R.id.someones_message_section_text_view).hideView()
                }
                holder.itemView.findViewById<TextView>(R.id.someones_message_section_text_view).text =
                    holder.formatRelativeDate(item.message.createdAt)

                holder.setMessage(item.message.message)
                holder.setTimestamp(item.message.createdAt)
                holder.bindSender(item.message.user)
            }
        }
    }

    companion object {
        /**
         * These values are used only to choose between the two layouts and are never stored in the
         * data.
         */
        private const val MESSAGE_TYPE_MINE = 0
        private const val MESSAGE_TYPE_SOMEONE_ELSES = 1
    }
}
