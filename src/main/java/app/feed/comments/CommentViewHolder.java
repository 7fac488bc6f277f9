/*
 * Holds one comment row, locating the comment item view inside the row and the content text view
 * inside that item.
 */
package app.feed.comments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.app.ui.widget.feed.CommentItemView;
import com.quaderel.viamedica.R;

public final class CommentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Field initializers run after super(itemView) returns, so itemView is set when these lookups
     * run. The second lookup depends on the first field, which is assigned above it.
     */
    public final CommentItemView commentItemView = (CommentItemView) itemView.findViewById(R.id.comment_item_view);
    public final TextView commentContentTextView = (TextView) commentItemView.findViewById(R.id.comment_content_text_view);

    public CommentViewHolder(View itemView) {
        super(itemView);
        TextView resendButton = (TextView) commentItemView.findViewById(R.id.resend_button);
        TextView commentButton = (TextView) commentItemView.findViewById(R.id.comment_button);
    }
}
