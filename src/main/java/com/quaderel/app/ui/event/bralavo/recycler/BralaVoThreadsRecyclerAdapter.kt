/*
 * Renders a paged list of discussion threads into ThreadViewHolder rows and shows or hides an
 * empty-state placeholder in the host fragment. PagedListAdapter diffs each new page with
 * diffCallback. A full bind goes through bindThread, which fills the avatar or sticky pin, the
 * attachment image, counters, like state, last comment, click listeners and shared-element
 * transition names. A partial bind with payloads applies each ThreadItemState to just the views it
 * touches. buildTransitionExtras rebuilds the same transition names for navigation, so it and
 * bindThread must stay in step.
 */
package com.quaderel.app.ui.event.bralavo.recycler

import app.diff.ItemDiffCallback
import app.velvelix.BralaVoCommentDomainModel
import app.velvelix.BralaVoThreadDomainModel
import com.quaderel.app.ui.event.bralavo.BralaVoFragment
import app.ui.onboarding.ImageLoadCallback
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.viamedica.R
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show

import elapsedtime.HoursTimeModel
import elapsedtime.JustNowTimeModel
import elapsedtime.MinutesTimeModel
import elapsedtime.RelativeTimeText
import elapsedtime.toTimeModel

import s9.CommentClickListener
import s9.CommentMessage
import s9.CommentUserAvatar
import s9.CommentUserName
import s9.LastComment
import s9.ThreadActionListener
import s9.ThreadCommentsCounter
import s9.ThreadDate
import s9.ThreadIsLiked
import s9.ThreadIsSticky
import s9.ThreadItemState
import s9.ThreadMessage
import s9.ThreadUserAvatar
import s9.ThreadUserDetails
import s9.ThreadUserName
import s9.ThreadViewHolder

/**
 * The fragment is used to find the empty placeholder in its view and to receive avatar clicks
 * through onCopy. imageWidth is the target width for every attachment image.
 */
class BralaVoThreadsRecyclerAdapter(@JvmField val fragment: BralaVoFragment, val imageWidth: Int) :
    PagedListAdapter<BralaVoThreadDomainModel, ThreadViewHolder>(diffCallback) {

    /**
     * The placeholder is shown only when the new list exists and has size 0. A null list makes
     * currentList?.size null, which is not 0, so the placeholder is hidden. If the fragment has no
     * view yet, nothing is toggled.
     */
    override fun onCurrentListChanged(
        previousList: PagedList<BralaVoThreadDomainModel>?,
        currentList: PagedList<BralaVoThreadDomainModel>?
    ) {
        val emptyPlaceholder =
            fragment.view?.findViewById<EmptyStatePlaceholder>(R.id.bralavo_empty_placeholder)
        emptyPlaceholder?.also {
            if (currentList?.size == 0) {
                emptyPlaceholder.show()
            } else {
                emptyPlaceholder.hide()
            }
        }
        // The base class is called after the placeholder is set.
        super.onCurrentListChanged(previousList, currentList)
    }

    /**
     * Formats a timestamp as relative time text, used for thread and comment dates.
     */
    private fun formatRelativeTime(context: Context, time: Long): String =
        when (val timeModel = time.toTimeModel()) {
            is JustNowTimeModel -> context.resources.getString(R.string.time_just_now_uppercase)
            is MinutesTimeModel -> String.format(
                context.resources.getString(R.string.time_duration_minutes),
                timeModel.minutes
            )
            is HoursTimeModel -> String.format(context.getString(R.string.time_duration_hours, timeModel.hours))
            is RelativeTimeText -> timeModel.text
        }

    /**
     * If getItem returns null for this position, nothing is bound and the holder keeps whatever it
     * showed before.
     */
    private fun bindThread(holder: ThreadViewHolder, position: Int) {
        getItem(position)?.also { thread ->
            if (thread.isSticky) {
                // The pin image goes in first. The sticky avatar and title then go over it only
                // when present, and the title is passed with an empty second name.
                holder.avatar.setPinAsAvatarImage()
                thread.stickyAvatarAttachment?.also { stickyAvatar ->
                    holder.avatar.setAvatar(stickyAvatar.thumbnailUrlSmall)
                }

                thread.stickyTitle?.also { avatarTitle ->
                    holder.avatar.setName(avatarTitle, "")
                }
                holder.avatar.setPinFrame()
            } else {
                // Holders are recycled, so a row that was sticky before may still show the pin.
                // The pin is hidden and the original avatar restored before the user is bound.
                val pin = holder.avatar.findViewById<ImageView>(R.id.pin_image_view)
                pin.hide()
                holder.avatar.setOriginalAvatar()
                holder.avatar.bindUser(thread.user, isSpeaker = false, showStatus = false)
                // A tap on the avatar hands the thread author's id to the fragment.
                holder.avatar.setOnViewClickListener {
                    fragment.onCopy(thread.user.id)
                }
            }

            holder.attachmentImage.apply {
                val imageUrl = thread.image?.url
                // A null or empty URL clears the drawable as well as hiding the view, so a
                // recycled row does not keep an earlier thread's picture.
                if (imageUrl.isNullOrEmpty()) {
                    setImageDrawable(null)
                    hide()
                } else {
                    // This load uses NetworkPolicy.OFFLINE, so Picasso only reads cached images
                    // here. A height of 0 in resize keeps the aspect ratio at the adapter's
                    // imageWidth. ImageLoadCallback receives the URL and that width, so any
                    // further loading is left to it.
                    Picasso.get().load(imageUrl)
                        .resize(imageWidth, 0)
                        .noFade()
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(this, ImageLoadCallback(imageUrl, imageWidth, this, 2))
                    show()
                }
            }

            holder.content.apply {
                val comment = thread.message
                val content = comment
                text = content
            }

            // Both counters are shown as plain integers, for example 0 likes as "0".
            holder.likesCounter.text = thread.likesCount.toString()
            holder.commentsCounter.text = thread.commentsCount.toString()

            holder.avatar.setDate(formatRelativeTime(holder.itemView.context, thread.createdAt))

            // Only the filled like button is toggled; the unfilled button is left visible in both
            // cases.
            if (thread.isLiked) holder.likeFilledButton.show() else holder.likeFilledButton.hide()

            // Each ThreadActionListener gets the same thread and a different last argument: 0 for
            // the filled button, 1 for the unfilled button and 2 for the more button below.
            holder.likeFilledButton.setOnClickListener(ThreadActionListener(this, thread, 0))
            holder.likeUnfilledButton.setOnClickListener(ThreadActionListener(this, thread, 1))

            // A missing last comment hides the view here without calling bindLastComment.
            holder.lastCommentView.apply {
                val lastComment = thread.lastComment
                if (lastComment != null) bindLastComment(holder, lastComment)
                else hide()
            }

            val threadId = thread.id

            // The three CommentClickListeners share the thread id and holder and differ only in
            // the last argument: 0 for the image, 1 for the whole row, 2 for the text.
            holder.attachmentImage.setOnClickListener(CommentClickListener(this, threadId, holder, 0))
            holder.itemView.setOnClickListener(CommentClickListener(this, threadId, holder, 1))
            holder.content.setOnClickListener(CommentClickListener(this, threadId, holder, 2))
            holder.moreButton.setOnClickListener(ThreadActionListener(this, thread, 2))

            // transition naming
            val threadIdString = threadId.toString()

            // These transition names must match buildTransitionExtras character for character, or
            // the shared-element transition finds no target. Example: thread id 42 gives
            // "bralavo_transition_avatar_42" both here and in the extras. The attachment image
            // gets a name here but is not in the extras.
            holder.itemView.transitionName = "bralavo_transition_container_$threadIdString"
            ViewCompat.setTransitionName(holder.avatar, "bralavo_transition_avatar_$threadIdString")
            ViewCompat.setTransitionName(holder.content, "bralavo_transition_content_$threadIdString")
            ViewCompat.setTransitionName(holder.commentButton, "bralavo_transition_comment_btn_$threadIdString")
            ViewCompat.setTransitionName(holder.likeFilledButton, "bralavo_transition_like_filled_btn_$threadIdString")
            ViewCompat.setTransitionName(holder.likeUnfilledButton, "bralavo_transition_like_unfilled_btn_$threadIdString")
            ViewCompat.setTransitionName(holder.likesCounter, "bralavo_transition_likes_counter_$threadIdString")
            ViewCompat.setTransitionName(holder.commentsCounter, "bralavo_transition_comments_counter_$threadIdString")
            ViewCompat.setTransitionName(holder.attachmentImage, "bralavo_transition_attachment_image_$threadIdString")
            ViewCompat.setTransitionName(holder.lastCommentView, "bralavo_transition_last_comment_$threadIdString")
            ViewCompat.setTransitionName(holder.divider, "bralavo_transition_divider_$threadIdString")
        }
    }

    /**
     * The view is shown before it is filled because an earlier bind or payload may have hidden it.
     * The author line joins first and last name with one space, for example "Ana" and "Lee" give
     * "Ana Lee".
     */
    private fun bindLastComment(holder: ThreadViewHolder, lastComment: BralaVoCommentDomainModel?) {
        if (lastComment != null) {
            holder.lastCommentView.show()
            holder.lastCommentAvatar.setPersonAvatar(lastComment.user)
            holder.lastCommentView.setCommentText(
                lastComment.message,
                false
            )
            // Comment dates use the same relative-time formatting as thread dates.
            holder.lastCommentDate.text =
                formatRelativeTime(holder.itemView.context, lastComment.createdAtTimestamp)
            holder.lastCommentUserName
                .text = "${lastComment.user.firstName} ${lastComment.user.lastName}"
        } else {
            holder.lastCommentView.hide()
        }
    }

    /**
     * Without payloads, every field of the row is rebound from the current item.
     */
    override fun onBindViewHolder(holder: ThreadViewHolder, position: Int) {
        bindThread(holder, position)
    }

    /**
     * Every payload is read in order, each cast to a list of ThreadItemState. An empty payload
     * list falls back to a full bind.
     */
    override fun onBindViewHolder(holder: ThreadViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Every payload must be a List of ThreadItemState; any other object fails this cast.
            // For example, payloads [[ThreadMessage], [ThreadIsLiked, ThreadDate]] flatten to
            // three states applied in that order.
            val payloadList = payloads.flatMap { it as List<ThreadItemState> }
            payloadList.forEach {
                when (it) {
                    is ThreadDate -> holder.lastCommentDate.text =
                        formatRelativeTime(holder.lastCommentDate.context, it.date)
                    is CommentMessage -> holder.lastCommentView.setCommentText(it.message, false)
                    is CommentUserName -> holder.lastCommentUserName
                        .text = "${it.firstName} ${it.lastName}"
                    is LastComment -> bindLastComment(holder, it.comment)
                    is ThreadUserName -> holder.avatar.setName(it.firstName, it.lastName)
                    is ThreadUserDetails -> holder.avatar.setDetails(it.position, it.company)
                    is ThreadMessage -> holder.content.text = it.message
                    is ThreadCommentsCounter -> holder.commentsCounter.text = it.commentsCounter.toString()
                    is ThreadIsLiked -> {
                        // A like change rewrites the likes counter together with the filled
                        // button, so the two stay consistent.
                        holder.likesCounter.text = it.likesCounter.toString()
                        if (it.isLiked) holder.likeFilledButton.show()
                        else holder.likeFilledButton.hide()
                    }
                    is ThreadIsSticky -> {
                        // Only the pin image and frame change here; no avatar URL or title is set.
                        if (it.isSticky) {
                            holder.avatar.setPinAsAvatarImage()
                            holder.avatar.setPinFrame()
                        } else {
                            // The pin is hidden and the original avatar restored before the sticky
                            // state is dropped.
                            val pin = holder.avatar.findViewById<ImageView>(R.id.pin_image_view)
                            pin.hide()
                            holder.avatar.setOriginalAvatar()
                        }
                    }
                    is ThreadUserAvatar -> {
                        // Initials are set first and the image only when a URL is present, so a
                        // null URL leaves the initials showing.
                        holder.avatar.setInitials(it.firstName, it.lastName)
                        it.avatarUrl?.also { holder.avatar.setAvatar(it) }
                    }
                    is CommentUserAvatar -> {
                        val firstName = it.firstName
                        val lastName = it.lastName
                        // The last-comment avatar follows the same order: initials first, then the
                        // image only when a URL exists.
                        holder.lastCommentAvatar.setInitials(firstName, lastName)
                        it.avatarUrl?.also { holder.lastCommentAvatar.setAvatar(it) }
                    }
                }
            }
        } else {
            bindThread(holder, position)
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThreadViewHolder =
        ThreadViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_thread, parent, false))

    companion object {
        // A single callback is shared by every instance of the adapter, cast to the thread item
        // type.
        private val diffCallback = ItemDiffCallback(16) as DiffUtil.ItemCallback<BralaVoThreadDomainModel>

        // threadId must be the same string bindThread builds from thread.id.toString(). Example:
        // thread id 42 must arrive as "42". The extras pair ten views with their names; the
        // attachment image has a name in bindThread but is left out here.
        @JvmStatic
        fun buildTransitionExtras(holder: ThreadViewHolder, threadId: String): FragmentNavigator.Extras {
            return FragmentNavigatorExtras(
                holder.itemView to "bralavo_transition_container_$threadId",
                holder.avatar to "bralavo_transition_avatar_$threadId",
                holder.content to "bralavo_transition_content_$threadId",
                holder.commentButton to "bralavo_transition_comment_btn_$threadId",
                holder.likeFilledButton to "bralavo_transition_like_filled_btn_$threadId",
                holder.likeUnfilledButton to "bralavo_transition_like_unfilled_btn_$threadId",
                holder.likesCounter to "bralavo_transition_likes_counter_$threadId",
                holder.commentsCounter to "bralavo_transition_comments_counter_$threadId",
                holder.divider to "bralavo_transition_divider_$threadId",
                holder.lastCommentView to "bralavo_transition_last_comment_$threadId"
            )
        }
    }
}
