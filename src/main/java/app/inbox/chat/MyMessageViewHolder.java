/*
 * Shows a message sent by the current user: its text, its time formatted by DateUtils.formatTime
 * using the device's 24-hour setting, and its delivery state. bindState dims the bubble while a
 * message is pending. For an unsent message it shows the resend group and makes the whole row
 * clickable through CancelClickListener. Each of the three handled states sets the alpha, the
 * group visibility and the click listener again, so a recycled holder keeps nothing from its
 * earlier binding.
 */
package app.inbox.chat;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.taxi.summary.CancelClickListener;

import com.quaderel.domain.inbox.InboxMessageState;
import com.quaderel.viamedica.R;

import dates.DateUtils;

import app.domain.inbox.InboxMessageDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class MyMessageViewHolder extends MessageViewHolder {
    public InboxMessageDomainModel chatPresenter;
    public InboxThreadCallbacks chatListener;
    public static final int VIEW_TYPE_MY_MESSAGE = 0;

    public MyMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ((TextView) this.itemView.findViewById(R.id.my_message_text_view)).setText(message);
    }
    @Override
    public final void setTimestamp(String timestamp) {
        // The 24-hour flag is read from the context on each bind, so a change of the system
        // setting shows on the next bind.
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        ((TextView) this.itemView.findViewById(R.id.my_message_timestamp_text_view)).setText(DateUtils.formatTime(timestamp, DateFormat.is24HourFormat(this.itemView.getContext())));
    }
    public final void bindState(InboxMessageState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // A state other than these three leaves the alpha, the resend group and the click listener
        // as the previous bind left them.
        switch (state) {
            case PENDING: {
                // Half alpha marks a message still in progress, and the other two states restore
                // full opacity.
                this.itemView.findViewById(R.id.my_message_background_view).setAlpha(0.5f);
                Group resendGroup = (Group) this.itemView.findViewById(R.id.my_message_resend_group);
                Intrinsics.checkNotNullExpressionValue(resendGroup, "itemView.my_message_resend_group");
                bq.a_2.gone(resendGroup);
                this.itemView.setOnClickListener(null);
                break;
            }
            case NOT_SENT: {
                Group resendGroup2 = (Group) this.itemView.findViewById(R.id.my_message_resend_group);
                Intrinsics.checkNotNullExpressionValue(resendGroup2, "itemView.my_message_resend_group");
                bq.a_2.visible(resendGroup2);
                this.itemView.findViewById(R.id.my_message_background_view).setAlpha(1.0f);
                // The listener is built with this holder and the code 7, so a tap anywhere on a
                // failed row goes through CancelClickListener.
                this.itemView.setOnClickListener(new CancelClickListener(this, 7));
                break;
            }
            case SENT: {
                this.itemView.findViewById(R.id.my_message_background_view).setAlpha(1.0f);
                Group resendGroup3 = (Group) this.itemView.findViewById(R.id.my_message_resend_group);
                Intrinsics.checkNotNullExpressionValue(resendGroup3, "itemView.my_message_resend_group");
                bq.a_2.gone(resendGroup3);
                // Clearing the listener stops a recycled row that once showed a failed message
                // from still reacting to taps.
                this.itemView.setOnClickListener(null);
                break;
            }
            default:
                break;
        }
    }
}
