/*
 * Shows a message from another user: its text, its time in the device's 12- or 24-hour format, and
 * the sender's avatar. bindSender fills the avatar from the user and attaches a ClickListener
 * built with code 1, this holder and that user.
 */
package app.inbox.chat;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import app.venues.ClickListener;

import com.quaderel.app.ui.widget.person.AvatarView;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.viamedica.R;

import dates.DateUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SomeoneMessageViewHolder extends MessageViewHolder {
    public InboxThreadCallbacks chatListener;
    public static final int VIEW_TYPE_SOMEONE = 0;

    public SomeoneMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ((TextView) this.itemView.findViewById(R.id.someones_message_text_view)).setText(message);
    }
    @Override
    public final void setTimestamp(String timestamp) {
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        ((TextView) this.itemView.findViewById(R.id.someones_message_timestamp_text_view)).setText(DateUtils.formatTime(timestamp, DateFormat.is24HourFormat(this.itemView.getContext())));
    }
    public final void bindSender(UserDomainModel user) {
        Intrinsics.checkNotNullParameter(user, "user");
        AvatarView avatarView = (AvatarView) this.itemView.findViewById(R.id.someones_avatar_view);
        avatarView.setPersonAvatar(user);
        // A new listener is attached on each bind, so a tap is tied to the user of the current row
        // and not to the user of a row this holder showed earlier.
        avatarView.setOnClickListener(new ClickListener(1, this, user));
    }
}
