/*
 * Caches the views of one thread row so the adapter can bind data without looking them up again.
 * Each top-level view is found by id in the row's item view. The last-comment avatar, date and
 * user name are found inside the last-comment item view, so that view must be located first.
 */
package s9;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.quaderel.app.ui.widget.feed.CommentItemView;
import com.quaderel.app.ui.widget.person.AvatarView;
import com.quaderel.app.ui.widget.person.PersonView;
import com.quaderel.viamedica.R;

public final class ThreadViewHolder extends RecyclerView.ViewHolder {

    public final View divider;
    public final PersonView avatar;
    public final ReadMoreTextView content;
    public final ImageView attachmentImage;
    /**
     * The filled and unfilled like icons are separate views rather than one image that is
     * switched.
     */
    public final ImageView likeFilledButton;

    public final ImageView likeUnfilledButton;
    public final ImageView commentButton;

    public final TextView commentsCounter;

    public final TextView likesCounter;

    public final ImageView moreButton;

    /**
     * Must be present in the row layout: the lookups at the end of the constructor call
     * findViewById on it and would throw if it were null.
     */
    public final CommentItemView lastCommentView;

    public final AvatarView lastCommentAvatar;

    public final TextView lastCommentDate;

    public final TextView lastCommentUserName;

    public ThreadViewHolder(View itemView) {
        super(itemView);

        divider = itemView.findViewById(R.id.vh_horizontal_divider);
        avatar = itemView.findViewById(R.id.vh_avatar_layout);
        content = itemView.findViewById(R.id.vh_content_text_view);
        attachmentImage = itemView.findViewById(R.id.vh_attachment_image_view);
        likeFilledButton = itemView.findViewById(R.id.vh_like_filled_button);
        likeUnfilledButton = itemView.findViewById(R.id.vh_like_unfilled_button);
        commentButton = itemView.findViewById(R.id.vh_comment_button);
        commentsCounter = itemView.findViewById(R.id.vh_comments_counter_text_view);
        likesCounter = itemView.findViewById(R.id.vh_likes_counter_text_view);
        moreButton = itemView.findViewById(R.id.vh_3_dots_button);
        lastCommentView = itemView.findViewById(R.id.vh_last_comment_item_view);

        // The explicit casts throw ClassCastException at construction if the layout gives these
        // ids to views of another type.
        lastCommentAvatar = (AvatarView) lastCommentView.findViewById(R.id.comment_avatar_view);
        // Looked up but not kept in a field.
        TextView commentContentTextView = (TextView) lastCommentView.findViewById(R.id.comment_content_text_view);
        lastCommentDate = (TextView) lastCommentView.findViewById(R.id.comment_date_text_view);
        lastCommentUserName = (TextView) lastCommentView.findViewById(R.id.comment_user_name_text_view);
    }

}
