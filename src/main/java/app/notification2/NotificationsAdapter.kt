/*
 * Shows paged notifications in a RecyclerView, one item_notification row each. A full bind fills
 * title, message, relative time, an icon and the click action, and colors the background by
 * comparing readAt with lastReadTime; a bind with payloads instead applies a list of
 * NotificationItem changes one field at a time. Icons come through loadImage with Picasso, or fall
 * back to a drawable tinted with the event's main color. formatTime turns timestamps into text for
 * both paths.
 */
package app.notification2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.menu.ImageLoadTask
import app.notifications.navigation.IconUrl
import app.notifications.navigation.NotificationDate
import app.notifications.navigation.NotificationItem
import app.notifications.navigation.ReadAt
import app.notifications.navigation.Subtitle
import app.notifications.navigation.Title
import app.ui.diff.ItemDiffCallback
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.viamedica.R
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import androidx.core.content.ContextCompat as ContextColorCompat
import elapsedtime.DateUtils
import elapsedtime.HoursTimeModel
import elapsedtime.JustNowTimeModel
import elapsedtime.MinutesTimeModel
import elapsedtime.RelativeTimeText

/**
 * Adapter that controls the List's of the Notifications entity and its DiffUtil
 */

class NotificationsAdapter(
    private val lastReadTime: Long,
    private val eventColors: EventColorsDomainModel?,
    val eventImageLoader: ((NotificationDomainModel) -> Unit)?,
) : PagedListAdapter<NotificationDomainModel, NotificationViewHolder>(
    @Suppress("UNCHECKED_CAST") (DIFF_CALLBACK as DiffUtil.ItemCallback<NotificationDomainModel>)
) {

    /**
     * getItem returns null for a position the paged list has not loaded, and then nothing is set,
     * so a recycled holder keeps the previous item's values. holder.position receives the
     * notification id, not the adapter position.
     */
    private fun bindNotification(holder: NotificationViewHolder, position: Int) {
        getItem(position)?.let {
            holder.position = it.id

            holder.titleTextView.text = it.title
            holder.subtitleTextView.text = it.message
            holder.dateTextView.text = formatTime(holder.itemView.context, it.createdAtTimestamp)

            holder.iconImageView.clipToOutline = true
            // A logo url clears the tint so the remote image keeps its colors; otherwise the
            // pending Picasso load for this recycled view is cancelled, so it cannot later replace
            // the default icon.
            it.eventDisplayData?.logoAttachment?.url?.let { url ->
                holder.iconImageView.imageTintList = null
                loadImage(holder.iconImageView, url)
            } ?: run {
                Picasso.get().cancelRequest(holder.iconImageView)
                holder.iconImageView.setImageDrawable(
                    ContextColorCompat.getDrawable(
                        holder.itemView.context,
                        R.drawable.icon_notification,
                    )
                )
                // Color.parseColor throws IllegalArgumentException if mainColor is not a valid
                // color string; without eventColors the app's main color is used.
                holder.iconImageView.imageTintList = ColorStateList.valueOf(
                    eventColors?.let { colors -> Color.parseColor(colors.mainColor) } ?: ContextColorCompat.getColor(
                        holder.iconImageView.context,
                        R.color.APP_MAIN_COLOR
                    )
                )
            }

            // The listener is set again on each bind so a recycled row reports its current item;
            // with no eventImageLoader a click does nothing.
            holder.itemView.setOnClickListener { _ ->
                eventImageLoader?.invoke(it)
            }

            // Paint the notification according to whether it has been read or not
            val readAt = it.readAt
            // With lastReadTime 1000, a readAt of 1500 or null gives the unread background, while
            // 800 or exactly 1000 gives white.
            if (readAt == null || readAt > lastReadTime) holder.itemView.setBackgroundColor(
                ContextColorCompat.getColor(holder.itemView.context, R.color.notification_unread_background_color)
            )
            else holder.itemView.setBackgroundColor(ContextColorCompat.getColor(holder.itemView.context, R.color.white_100))
        }
    }

    /**
     * Binding without payloads redraws every field of the row.
     */
    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        bindNotification(holder, position)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.item_notification,
            parent,
            false,
        )
        return NotificationViewHolder(inflate)
    }

    override fun onBindViewHolder(
        holder: NotificationViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Every payload is applied in order, and each must be a List of NotificationItem,
        // or the cast fails.
        if (payloads.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            for (notificationItem in payloads.flatMap { it as List<NotificationItem> })
                // Each change touches only its own view; other fields keep their last bound
                // values.
                when (notificationItem) {
                    is Title -> holder.titleTextView.text = notificationItem.title
                    is Subtitle -> holder.subtitleTextView.text = notificationItem.subtitle
                    is NotificationDate -> holder.dateTextView.text =
                        formatTime(holder.itemView.context, notificationItem.createdAt)

                    is ReadAt -> {
                        if (notificationItem.readAt == null || notificationItem.readAt > lastReadTime) holder.itemView.setBackgroundColor(
                            ContextColorCompat.getColor(holder.itemView.context, R.color.notification_unread_background_color)
                        )
                        else holder.itemView.setBackgroundColor(
                            ContextColorCompat.getColor(
                                holder.itemView.context,
                                R.color.white_100
                            )
                        )
                    }

                    is IconUrl -> {
                        // A missing url shows placeholder_photo_triangles with the event tint,
                        // unlike the full bind, which uses icon_notification.
                        notificationItem.iconUrl?.also {
                            holder.iconImageView.imageTintList = null
                            loadImage(holder.iconImageView, it)
                        } ?: run {
                            holder.iconImageView.setImageDrawable(
                                ContextColorCompat.getDrawable(
                                    holder.itemView.context,
                                    R.drawable.placeholder_photo_triangles,
                                )
                            )
                            holder.iconImageView.imageTintList = ColorStateList.valueOf(
                                eventColors?.let { colors -> Color.parseColor(colors.mainColor) } ?: ContextColorCompat.getColor(
                                    holder.iconImageView.context,
                                    R.color.APP_MAIN_COLOR
                                )
                            )
                        }
                    }
                }
        } else bindNotification(holder, position)

    }

    /**
     * Turns a timestamp into display text through the time model DateUtils picks: minutes are put
     * in with String.format, hours through getString's format arguments, and RelativeTimeText is
     * returned as given.
     */
    private fun formatTime(context: Context, time: Long): String {
        return when (val model = DateUtils.toTimeModel(time)) {
            is JustNowTimeModel -> context.resources.getString(
                R.string.time_just_now_uppercase
            )

            is MinutesTimeModel -> context.resources.getString(R.string.time_duration_minutes)
                .format(model.minutes)

            is HoursTimeModel -> context.getString(R.string.time_duration_hours, model.hours).format()
            is RelativeTimeText -> model.text
        }
    }

    companion object {
        /**
         * One callback is shared by all adapter instances and cast to NotificationDomainModel
         * items in the constructor.
         */
        val DIFF_CALLBACK = ItemDiffCallback(8)

        /**
         * Loads url without fade-in, showing placeholder_photo_triangles meanwhile;
         * NetworkPolicy.OFFLINE makes Picasso serve only cached images, never the network, and the
         * result goes to an ImageLoadTask built from the view and url.
         */
        fun loadImage(imageView: ImageView, url: String) {
            Picasso.get().load(url).apply {
                noFade()
                placeholder(R.drawable.placeholder_photo_triangles)
                networkPolicy(NetworkPolicy.OFFLINE)
                into(imageView, ImageLoadTask(0, imageView, url))
            }
        }
    }
}
