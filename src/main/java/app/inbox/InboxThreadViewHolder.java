/*
 * Binds one inbox thread row: it turns a timestamp string into relative time text, switches the
 * name and last-message text views between bold and normal type, fills the avatar, and sets the
 * display name. Callers must assign the public thread field before calling bindName with null,
 * because that path reads the thread's user and throws if thread is unset. The view-binding
 * methods look up their views with findViewById on itemView at every call, so nothing is cached
 * between binds.
 */
package app.inbox;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.app.ui.widget.person.AvatarView;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.viamedica.R;

import elapsedtime.ElapsedTimeDomainModel;
import app.domain.inbox.InboxThreadDomainModel;
import app.ui.util.CommonUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import elapsedtime.DateUtils;
import elapsedtime.HoursTimeModel;
import elapsedtime.JustNowTimeModel;
import elapsedtime.MinutesTimeModel;
import elapsedtime.RelativeTimeText;

public final class InboxThreadViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_STATE = 0;
    /**
     * Must be assigned before bindName(null) runs; while it is null, that call throws an
     * uninitialized-property exception naming "thread".
     */
    public InboxThreadDomainModel thread;

    public InboxThreadViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Parses str to milliseconds, converts that to an elapsed-time model, and picks the text by
     * the model's subtype: a just-now string, a minutes or hours duration string filled with the
     * count, or the model's own text. Any other subtype throws NoWhenBranchMatchedException, so a
     * new ElapsedTimeDomainModel subtype needs its own branch here.
     */
    public final String formatTime(String str) {
        String str2;
        ElapsedTimeDomainModel relativeTime = DateUtils.toTimeModel(dates.DateUtils.toMillis(str));
        if (relativeTime instanceof JustNowTimeModel) {
            str2 = this.itemView.getContext().getResources().getString(R.string.time_just_now_uppercase);
            Intrinsics.checkNotNullExpressionValue(str2, "itemView.context.resourc\u2026.time_just_now_uppercase)");
        } else if (relativeTime instanceof MinutesTimeModel) {
            String string = this.itemView.getContext().getResources().getString(R.string.time_duration_minutes);
            Intrinsics.checkNotNullExpressionValue(string, "itemView.context.resourc\u2026ng.time_duration_minutes)");
            // The minutes value is passed as the single format argument for the
            // time_duration_minutes resource string.
            str2 = CommonUtils.formatChecked(new Object[]{((MinutesTimeModel) relativeTime).minutes}, 1, string, "format(format, *args)");
        } else if (relativeTime instanceof HoursTimeModel) {
            // getString already substitutes the hours value here, so the formatChecked call that
            // follows is given no arguments.
            String string2 = this.itemView.getContext().getString(R.string.time_duration_hours, new Object[]{Long.valueOf(((HoursTimeModel) relativeTime).hours)});
            Intrinsics.checkNotNullExpressionValue(string2, "itemView.context.getStri\u2026sedTimeDomainModel.hours)");
            str2 = CommonUtils.formatChecked(new Object[0], 0, string2, "format(format, *args)");
        } else if (relativeTime instanceof RelativeTimeText) {
            str2 = ((RelativeTimeText) relativeTime).text;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return str2;
    }

    /**
     * The argument is the read flag: false (unread) makes both the name and the last-message text
     * bold, and true resets both to the default typeface.
     */
    public final void setUnread(boolean isRead) {
        if (!isRead) {
            ((TextView) this.itemView.findViewById(R.id.item_inbox_thread_name_text_view)).setTypeface(Typeface.DEFAULT_BOLD);
            ((TextView) this.itemView.findViewById(R.id.item_inbox_thread_last_message_text_view)).setTypeface(Typeface.DEFAULT_BOLD);
            return;
        }
        ((TextView) this.itemView.findViewById(R.id.item_inbox_thread_name_text_view)).setTypeface(Typeface.DEFAULT);
        ((TextView) this.itemView.findViewById(R.id.item_inbox_thread_last_message_text_view)).setTypeface(Typeface.DEFAULT);
    }

    /**
     * A null user gets blank initials, made of two single spaces, instead of a person avatar.
     */
    public final void bindAvatar(UserDomainModel userDomainModel) {
        if (userDomainModel != null) {
            ((AvatarView) this.itemView.findViewById(R.id.item_inbox_thread_avatar_view)).setPersonAvatar(userDomainModel);
        } else {
            ((AvatarView) this.itemView.findViewById(R.id.item_inbox_thread_avatar_view)).setInitials(" ", " ");
        }
    }

    /**
     * A non-null str is shown as given. With null, the name is built from thread.user as first
     * name, a space, and last name; for example, first name "X" and last name "Y" give "X Y". If
     * the thread has no user, the inbox_deleted_user string is shown instead.
     */
    public final void bindName(String str) {
        if (str == null) {
            InboxThreadDomainModel thread = this.thread;
            if (thread == null) {
                Intrinsics.throwUninitializedPropertyAccessException("thread");
                throw null;
            }
            if (thread.user != null) {
                StringBuilder sb = new StringBuilder();
                InboxThreadDomainModel thread1 = this.thread;
                if (thread1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("thread");
                    throw null;
                }
                UserDomainModel user = thread1.user;
                Intrinsics.checkNotNull(user);
                StringBuilder append = sb.append(user.getFirstName()).append(' ');
                InboxThreadDomainModel thread2 = this.thread;
                if (thread2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("thread");
                    throw null;
                }
                UserDomainModel user2 = thread2.user;
                Intrinsics.checkNotNull(user2);
                str = append.append(user2.getLastName()).toString();
            } else {
                str = this.itemView.getContext().getString(R.string.inbox_deleted_user);
                Intrinsics.checkNotNullExpressionValue(str, "itemView.context.getStri\u2026tring.inbox_deleted_user)");
            }
        }
        ((TextView) this.itemView.findViewById(R.id.item_inbox_thread_name_text_view)).setText(str);
    }
}
