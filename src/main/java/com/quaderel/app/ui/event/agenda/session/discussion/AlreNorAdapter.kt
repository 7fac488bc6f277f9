/*
 * Binds paged discussion posts to PostViewHolder rows, showing the author or an anonymous title,
 * the message, a relative time and the like state. A full bind goes through bindItem, while the
 * payload overload of onBindViewHolder applies only the listed DiscussionUpdate changes to an
 * already bound row. Click listeners are attached only during a full bind and wrap the adapter,
 * the item and a fixed action code. Avatar clicks are sent to hostCallbacks, which is cast to
 * AlreNorFragment.
 */
package com.quaderel.app.ui.event.agenda.session.discussion

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.viamedica.R
import app.diff.ItemDiffCallback
import discussion.AlreNorPostDomainModel
import elapsedtime.DateUtils
import elapsedtime.HoursTimeModel
import elapsedtime.JustNowTimeModel
import elapsedtime.MinutesTimeModel
import elapsedtime.RelativeTimeText
import pridabex.DateUpdate
import pridabex.IsLiked
import pridabex.Message
import pridabex.PostViewHolder
import alrenor.AlreNorPopupListener
import pridabex.DiscussionUpdate
import pridabex.PostActionListener
import androidx.recyclerview.widget.DiffUtil
import pridabex.User
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show

class AlreNorAdapter(
    val hostCallbacks: AlreNorPopupListener
) : PagedListAdapter<AlreNorPostDomainModel, PostViewHolder>(DIFF_CALLBACK) {

    /**
     * Turns a timestamp into display text through the model type from DateUtils.toTimeModel. For
     * example, a MinutesTimeModel with minutes 5 fills the minutes format string with 5, and a
     * RelativeTimeText is shown as is.
     */
    private fun Context.formatTime(timestamp: Long): String {
        return when (val timeModel = DateUtils.toTimeModel(timestamp)) {
            is JustNowTimeModel -> resources.getString(R.string.time_just_now_uppercase)

            is MinutesTimeModel -> {
                val format = resources.getString(R.string.time_duration_minutes)
                format.format(timeModel.minutes)
            }

            is HoursTimeModel -> {
                // The hours value is passed as a format argument to getString.
                getString(R.string.time_duration_hours, timeModel.hours).format()
            }

            is RelativeTimeText -> timeModel.text
        }
    }

    /**
     * Plain binds, and payload binds with an empty payload list, both go through bindItem.
     */
    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        return PostViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_session_discussion, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: PostViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Every payload entry is read in order; each must be a list of update payloads, and each
        // entry refreshes just its own view instead of rebinding the whole row.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                @Suppress("UNCHECKED_CAST")
                (payload as List<DiscussionUpdate>).forEach {
                    // Only the listed kinds are handled. Listeners keep the item captured at the
                    // last full bind, so partial updates do not refresh them.
                    when (it) {
                        is Message -> holder.contentTextView.text = it.message
                        is DateUpdate -> holder.personView.setDate(holder.itemView.context.formatTime(it.timestamp))
                        is User -> {
                            val user = it.user
                            val personView = holder.personView
                            val threeDotsButton = holder.threeDotsButton
                            // A null user produces the anonymous layout: a fixed title, blank
                            // details and a hidden three-dots button. This matches the anonymous
                            // branch of bindItem.
                            if (user != null) {
                                val avatarSize = PersonView.DEFAULT_VALUE
                                personView.bindUser(user, isSpeaker = false, showStatus = false)
                                // The callback host must be a AlreNorFragment, or the
                                // cast throws when the avatar is clicked.
                                personView.setOnAvatarClickListener {
                                    (hostCallbacks as AlreNorFragment).openUserProfile(user.id)
                                }
                                threeDotsButton.show()
                            } else {
                                val name = holder.itemView.resources.getString(R.string.session_question_anonymous_post_title)
                                personView.setName(name, "")
                                personView.setDetails(" ", " ")
                                threeDotsButton.hide()
                            }
                        }
                        is IsLiked -> {
                            // Only the filled button's visibility follows isLiked. The unfilled
                            // button is never hidden here.
                            holder.likesCounterTextView.text = it.likesCounter.toString()
                            if (it.isLiked) {
                                holder.likeFilledButton.show()
                            } else {
                                holder.likeFilledButton.hide()
                            }
                        }
                    }
                }
            }
        } else {
            bindItem(holder, position)
        }
    }

    /**
     * getItem returns null for paging placeholders, and then nothing is bound, so the row keeps
     * whatever views it had before.
     */
    private fun bindItem(holder: PostViewHolder, position: Int) = with(holder) {
        getItem(position)?.let { item ->
            contentTextView.text = item.message
            // Inside this block, show() and hide() act on threeDotsButton, so the menu appears
            // only for posts that have a known user.
            threeDotsButton.run {
                val personView = personView
                item.user?.let { user ->
                    val avatarSize = PersonView.DEFAULT_VALUE
                    personView.bindUser(user, isSpeaker = false, showStatus = false)
                    personView.setOnAvatarClickListener {
                        (hostCallbacks as AlreNorFragment).openUserProfile(user.id)
                    }
                    show()
                } ?: run {
                    val name = itemView.resources.getString(R.string.session_question_anonymous_post_title)
                    personView.setName(name, "")
                    personView.setDetails(" ", " ")
                    hide()
                }
                // The date is set for anonymous posts as well as posts with a known user.
                personView.setDate(itemView.context.formatTime(item.createdAtTimestamp))
            }
            likesCounterTextView.text = item.likesCount.toString()
            likeFilledButton.apply {
                if (item.isLiked) {
                    show()
                } else {
                    hide()
                }
                // The action codes tell the taps apart: 0 for the filled like button, 1 for the
                // unfilled one and 2 for the three-dots menu.
                setOnClickListener(PostActionListener(this@AlreNorAdapter, item, 0))
            }
            likeUnfilledButton.setOnClickListener(PostActionListener(this@AlreNorAdapter, item, 1))
            threeDotsButton.setOnClickListener(PostActionListener(this@AlreNorAdapter, item, 2))
        }
    }

    companion object {
        /**
         * The unchecked cast lets one shared callback instance do the list diffing for every
         * adapter instance.
         */
        private val DIFF_CALLBACK = ItemDiffCallback(6) as DiffUtil.ItemCallback<AlreNorPostDomainModel>
    }
}
