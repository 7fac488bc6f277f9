/*
 * Holds the views of one discussion post row, looked up once when the holder is built so later
 * binding can reuse them. The like state uses two separate images, filled and unfilled, next to a
 * likes counter text and a three-dots options button. The post text is a ReadMoreTextView and the
 * author is a PersonView. Every lookup casts its view, so the row layout must supply each id with
 * a matching view type, or construction throws ClassCastException.
 */
package pridabex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.quaderel.app.ui.widget.person.PersonView;
import com.quaderel.viamedica.R;

public final class PostViewHolder extends RecyclerView.ViewHolder {
    public final PersonView personView;
    public final ReadMoreTextView contentTextView;
    public final ImageView likeFilledButton;
    public final ImageView likeUnfilledButton;
    public final ImageView threeDotsButton;
    public final TextView likesCounterTextView;

    public PostViewHolder(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.vh_horizontal_divider);
        // The author avatar layout; the avatar image and placeholder text below are looked up
        // inside it through findCachedViewById.
        personView = (PersonView) itemView.findViewById(R.id.vh_avatar_layout);
        ImageView imageView = (ImageView) ((PersonView) itemView.findViewById(R.id.vh_avatar_layout)).findCachedViewById(R.id.avatar_image_view);
        TextView textView = (TextView) ((PersonView) itemView.findViewById(R.id.vh_avatar_layout)).findCachedViewById(R.id.avatar_placeholder_text_view);
        // A ReadMoreTextView, so long post text can be shown collapsed.
        contentTextView = (ReadMoreTextView) itemView.findViewById(R.id.vh_content_text_view);
        // The filled and unfilled like images are two separate views rather than one toggled icon.
        likeFilledButton = (ImageView) itemView.findViewById(R.id.vh_like_filled_button);
        likeUnfilledButton = (ImageView) itemView.findViewById(R.id.vh_like_unfilled_button);
        likesCounterTextView = (TextView) itemView.findViewById(R.id.vh_likes_counter_text_view);
        // The three-dots button is found last; if the id is missing, findViewById returns null and
        // the field stays null.
        threeDotsButton = (ImageView) itemView.findViewById(R.id.vh_3_dots_button);
    }
}
