/*
 * Converts inbox data between layers, with mode choosing the conversion. Mode 0 turns a stored
 * message and its user into a domain message. Mode 1 turns a list of domain messages into list
 * items that flag the first message of each local calendar day. Any other mode turns a stored
 * thread, with its user and last message, into a domain thread. Two shared constants cover modes 0
 * and 1; the thread conversion needs an instance built with some other mode.
 */
package app.inbox.rx;

import androidx.arch.core.util.Function;

import app.domain.inbox.InboxMessageDomainModel;
import app.domain.inbox.InboxMessageListItem;
import app.domain.inbox.InboxThreadDomainModel;
import app.inbox.model.InboxMessageWithUser;
import app.inbox.model.InboxThreadWithUsersAndLastMessage;

import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.data.database.model.inbox.InboxThreadDB;
import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.mapper.DataModelMapper;

import dates.DateUtils;

import runtime.Checks;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class InboxMapper implements Function {
    /**
     * These are shared instances for modes 0 and 1. They hold no per-call state, so reusing them
     * across calls is fine.
     */
    @SuppressWarnings("unchecked")
    public static final Function<InboxMessageWithUser, InboxMessageDomainModel> MESSAGES_TO_DOMAIN = new InboxMapper(0);
    @SuppressWarnings("unchecked")
    public static final Function<List<InboxMessageDomainModel>, List<InboxMessageListItem>> MESSAGES_TO_LIST_ITEM = new InboxMapper(1);

    public final int mode;

    public InboxMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.mode) {
            case 0:
                InboxMessageWithUser messageWithUser = (InboxMessageWithUser) o;
                Checks.checkNotNullParameter(messageWithUser, "messageWithUser");
                InboxMessageDB inboxMessageDB = messageWithUser.message;
                // The user is converted through DataModelMapper with a null second argument. The
                // id, tempId, text, timestamps and state are copied from the row unchanged.
                return new InboxMessageDomainModel(inboxMessageDB.id, inboxMessageDB.tempId, DataModelMapper.INSTANCE.toDomainUser(messageWithUser.user, null), inboxMessageDB.message, inboxMessageDB.createdAt, inboxMessageDB.updatedAt, inboxMessageDB.state);
            case 1:
                Iterable messages = (List) o;
                Checks.checkNotNullParameter(messages, "messages");
                // Flags the first message of each calendar day in the default time zone
                Set seenDates = new LinkedHashSet<>();
                // The initial capacity comes from collectionSizeOrDefault: the list's own size
                // when the argument is a collection, otherwise 10.
                ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(messages, 10));
                for (InboxMessageDomainModel message : (Iterable<InboxMessageDomainModel>) messages) {
                    String timestamp = message.createdAt;
                    Checks.checkNotNullParameter(timestamp, "timestamp");
                    // Joda's DateTime parses the string and then moves it to the device's default
                    // zone, so the day is the local one. For example, 23:30 UTC already falls on
                    // the next day in a UTC+2 zone.
                    DateTime time = new DateTime(timestamp).withZone(DateTimeZone.getDefault());
                    String date = DateUtils.dateDefaultFormat.print(time);
                    Checks.checkNotNullExpressionValue(date, "_dateDefaultFormat.print(date)");
                    boolean isFirstOfDay;
                    // The list is walked in its given order, so "first" means first in the list,
                    // not earliest in time. Days A, A, B, A give the flags true, false, true,
                    // false.
                    if (!seenDates.contains(date)) {
                        seenDates.add(date);
                        isFirstOfDay = true;
                    } else {
                        isFirstOfDay = false;
                    }
                    items.add(new InboxMessageListItem(message, isFirstOfDay));
                }
                return items;
            default:
                InboxThreadWithUsersAndLastMessage threadWithUsersAndLastMessage = (InboxThreadWithUsersAndLastMessage) o;
                Checks.checkNotNullParameter(threadWithUsersAndLastMessage, "threadWithUsersAndLastMessage");
                InboxThreadDB inboxThreadDB = threadWithUsersAndLastMessage.thread;
                UserDB userDB = threadWithUsersAndLastMessage.user;
                // The thread's user may be null, and the domain user is then null too. lastMessage
                // and its timestamp come from the wrapper, while the id, name and the updated,
                // read and local-read times come from the thread row.
                return new InboxThreadDomainModel(inboxThreadDB.id, inboxThreadDB.name, userDB != null ? DataModelMapper.INSTANCE.toDomainUser(userDB, null) : null, threadWithUsersAndLastMessage.lastMessage, threadWithUsersAndLastMessage.lastMessageTimestamp, inboxThreadDB.updatedAt, inboxThreadDB.readAt, inboxThreadDB.localReadAt);
        }
    }
}
