/*
 * Row holder for a check-in list. bind shows a user's check-in icon, person view, group tags and
 * ticket name, and sets the tap listener. bindInitials sets the section header separately, so the
 * caller decides which rows start a section.
 */
package app.ui.holders;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.venues.ClickListener;

import com.quaderel.app.ui.widget.person.PersonView;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.viamedica.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserCheckInViewHolder extends RecyclerView.ViewHolder {

    public UserCheckInViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(final UserDomainModel userDomainModel, final Function1 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        View view = this.itemView;
        // A null user leaves the row as it is, including the views and click listener from its
        // previous use.
        if (userDomainModel != null) {
            bindCheckedIn(userDomainModel.getCheckedIn());
            PersonView personView = (PersonView) view.findViewById(R.id.item_user_check_in_person_view);
            Intrinsics.checkNotNullExpressionValue(personView, "item_user_check_in_person_view");
            personView.bindUser(userDomainModel, false, false);
            List list = userDomainModel.getUserGroupTags();
            if (list != null) {
                // an empty tag list is treated like a missing one
                List list2 = list.isEmpty() ^ true ? list : null;
                // For example, an empty tag list becomes null here and clears the tags, while a
                // list of two tags calls setTags with 2 and the list.
                if (list2 != null) {
                    ((PersonView) view.findViewById(R.id.item_user_check_in_person_view)).setTags(list2.size(), list2);
                } else {
                    ((PersonView) view.findViewById(R.id.item_user_check_in_person_view)).clearTags();
                }
            } else {
                ((PersonView) view.findViewById(R.id.item_user_check_in_person_view)).clearTags();
            }
            ((TextView) view.findViewById(R.id.item_user_check_in_ticket_name)).setText(userDomainModel.getTicketName());
            // The tap listener is set only when there is a user, and it carries that user.
            view.setOnClickListener(new ClickListener(7, listener, userDomainModel));
        }
    }

    /** The state icon: a green tick for a checked-in user, a grey plus otherwise. */
    public final void bindCheckedIn(boolean checkedIn) {
        final ImageView imageView = (ImageView) this.itemView.findViewById(R.id.item_user_check_in_state_icon_image_view);
        // The drawable and its tint are both set in each branch, so a recycled row never keeps the
        // other state's colour.
        if (checkedIn) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.icon_accept));
            imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(imageView.getContext(), R.color.snackbar_green_background_color)));
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.icon_add_2));
            imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(imageView.getContext(), R.color.snackbar_grey_background_color)));
        }
    }

    /** The section header with the last name's initial, shown on the first row of a section only. */
    public final void bindInitials(String initials, boolean hasSection) {
        TextView section = (TextView) this.itemView.findViewById(R.id.item_user_check_in_section_text_view);
        section.setText(initials);
        // GONE rather than INVISIBLE, so rows without a header take no space for it.
        section.setVisibility(hasSection ? View.VISIBLE : View.GONE);
    }
}
