/*
 * Renders one comment row from the layout_comment layout and offers setters for the text, author
 * name, relative date, avatar and sent state, plus setters that attach click callbacks. Each
 * setter touches only its own child views, so they can be called in any order once the view
 * exists. Every setter reaches its child views through synthetic lookups, so the inflation in init
 * has to run before any of them.
 */
package com.quaderel.app.ui.widget.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.visible
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.viamedica.R
import kotlinx.android.synthetic.main.layout_comment.view.*
import elapsedtime.HoursTimeModel
import elapsedtime.JustNowTimeModel
import elapsedtime.MinutesTimeModel
import elapsedtime.RelativeTimeText
import elapsedtime.toTimeModel

class CommentItemView(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    init {
        View.inflate(context, R.layout.layout_comment, this)
    }

    /**
     * Both branches set the text, show the content view and hide read-more. Only the current
     * user's own post raises maxLines to 100; the other branch keeps whatever line limit the view
     * already has.
     */
    fun setCommentText(commentText: String, isThisPostOfTheCurrentUser: Boolean) {
        if (isThisPostOfTheCurrentUser) {
            comment_content_text_view.text = commentText
            comment_content_text_view.maxLines = 100
            comment_content_text_view.visible()
            comment_content_read_more_text_view.gone()
        } else {
            comment_content_text_view.text = commentText
            comment_content_text_view.visible()
            comment_content_read_more_text_view.gone()
        }
    }

    fun setUserName(firstName: String, lastName: String) {
        // Joins the two parts with a single space, so "Ann" and "Lee" become "Ann Lee".
        comment_user_name_text_view.text = String.format(
            "%s %s",
            firstName,
            lastName
        )
    }

    fun setDate(timestamp: Long) {
        // Turns the elapsed-time model from toTimeModel into a label. Minutes are formatted into
        // the string resource's pattern, hours are passed as the argument to getString, and
        // RelativeTimeText is shown as it stands.
        comment_date_text_view.text = when (val elapsedTimeDomainModel = timestamp.toTimeModel()) {
            is JustNowTimeModel -> resources.getString(R.string.time_just_now_uppercase)
            is MinutesTimeModel -> context.resources.getString(R.string.time_duration_minutes)
                .format(elapsedTimeDomainModel.minutes)
            is HoursTimeModel -> context.getString(
                R.string.time_duration_hours,
                elapsedTimeDomainModel.hours
            ).format()
            is RelativeTimeText -> elapsedTimeDomainModel.text
        }
    }

    /**
     * A sent comment shows the reply button at full opacity. An unsent one swaps in the resend
     * button and dims the whole row to half opacity.
     */
    fun setHasBeenSentStatus(hasBeenSentStatus: Boolean) {
        if (hasBeenSentStatus) {
            comment_button.visible()
            resend_button.gone()
            comment_root_view.alpha = ALPHA_COMPLETE
        } else {
            resend_button.visible()
            comment_button.gone()
            comment_root_view.alpha = ALPHA_HALF
        }
    }

    /**
     * One listener serves the name, the date and the content text. The avatar is left out because
     * it gets its own callback from setOnUserClickListener.
     */
    fun setOnCommentClickListener(listener: () -> Unit) {
        comment_user_name_text_view.setOnClickListener { listener() }
        comment_date_text_view.setOnClickListener { listener() }
        comment_content_text_view.setOnClickListener { listener() }
    }

    fun setOnReplyClickListener(listener: () -> Unit) {
        comment_button.setOnClickListener { listener() }
    }

    fun setOnResendClickListener(listener: () -> Unit) {
        resend_button.setOnClickListener { listener() }
    }

    fun setOnUserClickListener(listener: () -> Unit) {
        comment_avatar_view.setOnClickListener { listener() }
    }

    /**
     * Opacity values for the row root, used by setHasBeenSentStatus to tell sent comments from
     * unsent ones.
     */
    companion object {
        private const val ALPHA_HALF = 0.5f
        private const val ALPHA_COMPLETE = 1.0f
    }

    fun setUserAvatar(user: UserDomainModel) {
        comment_avatar_view.setPersonAvatar(user)
    }

}
