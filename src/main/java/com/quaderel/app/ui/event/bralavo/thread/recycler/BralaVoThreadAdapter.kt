/*
 * Feeds a paged list of feed wall comments into CommentViewHolder rows, filling each row's comment
 * view from its comment and wiring reply, resend and long press to listener objects built around
 * this adapter. COMMENT_DIFF decides which rows are rebound when the paged list changes.
 */
package com.quaderel.app.ui.event.bralavo.thread.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.feed.comments.CommentClickListener
import app.feed.comments.CommentLongClickListener
import app.feed.comments.CommentViewHolder
import app.velvelix.BralaVoCommentDomainModel
import com.quaderel.viamedica.R

/**
 * The comments of a feed wall thread. A sent comment offers reply, which quotes its author into
 * the comment field; an unsent one offers resend. A long press opens the comment's option popup.
 */
class BralaVoThreadAdapter(@JvmField val fragment: Fragment) :
    PagedListAdapter<BralaVoCommentDomainModel, CommentViewHolder>(COMMENT_DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder =
        CommentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_bralavo_comment, parent, false)
        )

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet; such a row is left as it
        // was.
        val comment = getItem(position) ?: return
        with(holder.commentItemView) {
            setUserName(comment.user.firstName, comment.user.lastName)
            setUserAvatar(comment.user)
            setDate(comment.createdAtTimestamp)
            setCommentText(comment.message, false)
            setHasBeenSentStatus(comment.isFetchedFromBackend)
            // CommentClickListener mode 0 serves reply and mode 1 serves resend.
            setOnReplyClickListener { CommentClickListener(this@BralaVoThreadAdapter, comment, 0).onClick(this) }
            setOnResendClickListener { CommentClickListener(this@BralaVoThreadAdapter, comment, 1).onClick(this) }
        }
        holder.itemView.setOnLongClickListener(CommentLongClickListener(this, comment, holder))
    }

    companion object {
        private val COMMENT_DIFF = object : DiffUtil.ItemCallback<BralaVoCommentDomainModel>() {
            // Rows are matched by comment id alone.
            override fun areItemsTheSame(oldItem: BralaVoCommentDomainModel, newItem: BralaVoCommentDomainModel) =
                oldItem.id == newItem.id

            // A row is rebound only when its message, edit time or sent state changes; for
            // example, a comment that comes back from the backend flips isFetchedFromBackend and
            // so redraws its sent status, while a change to its author alone is not detected.
            override fun areContentsTheSame(oldItem: BralaVoCommentDomainModel, newItem: BralaVoCommentDomainModel) =
                oldItem.message == newItem.message &&
                    oldItem.updatedAtTimestamp == newItem.updatedAtTimestamp &&
                    oldItem.isFetchedFromBackend == newItem.isFetchedFromBackend
        }
    }
}
