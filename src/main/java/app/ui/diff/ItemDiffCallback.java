/*
 * Compares list items for RecyclerView's DiffUtil, with one instance serving one item kind chosen
 * by an integer code that is fixed at construction. DiffUtil first asks areItemsTheSame whether an
 * old and a new item are one entry, then asks areContentsTheSame only for such pairs, and for
 * pairs whose contents differ it asks getChangePayload what changed. Each of the three overridden
 * methods switches on the code, casts both arguments to the model type for that code and compares
 * chosen fields. Reservations, list rows and events go through shared helper methods. Codes 4, 6,
 * 7 and 8 build payload lists of small value objects that hold the new field values, and every
 * other code falls back to the base payload.
 */
package app.ui.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.agenda3.EmptyIndicatorHolder;
import app.agenda3.IndicatorHolder;
import app.agenda3.LoadingIndicatorHolder;
import app.tickets.ContactItem;
import app.domain.inbox.InboxMessageDomainModel;
import app.domain.inbox.InboxMessageListItem;
import app.domain.inbox.InboxThreadDomainModel;
import app.inbox.Message;
import app.inbox.Name;
import app.inbox.ReadState;
import app.inbox.Timestamp;
import app.inbox.chat.StateItem;
import app.inbox.chat.TextItem;
import app.inbox.chat.TimestampItem;
import app.inbox.chat.UserItem;
import app.notifications.navigation.IconUrl;
import app.notifications.navigation.NotificationDate;
import app.notifications.navigation.ReadAt;
import app.notifications.navigation.Subtitle;
import app.notifications.navigation.Title;
import app.ui.dayitems.DayItem;
import app.ui.dayitems.PrimaryDayItem;
import app.ui.dayitems.SecondaryDayItem;
import app.ui.insets.EventListRow;
import app.ui.insets.ListItem;
import app.ui.insets.SpeakerListRow;
import app.ui.treasurehunt.Place;
import app.ui.treasurehunt.Points;
import coupons.BelraRixDomainModel;

import com.quaderel.app.ui.UIMapper;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.common.IPerson;
import com.quaderel.domain.event.model.EventDisplayDataDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.domain.notifications.NotificationDomainModel;
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel;
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel;
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel;
import com.quaderel.domain.user.UserDomainModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both arguments arrive as Object, so each branch casts them to the model type that the code
 * expects. Items of any other type make the cast throw ClassCastException, so an adapter must
 * build its instance with the code that matches the items in its list.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    // Selects which kind of list item this callback compares.
    public final int type;

    /**
     * No range check is made. Codes 0 to 17 each pick a model type, and any other value, negative
     * ones included, lands in the default branches. Those branches treat items as IndicatorHolder
     * in both equality methods and defer to the base class for payloads.
     */
    public ItemDiffCallback(int type) {
        this.type = type;
    }

    /**
     * Identity for reservations, used by areItemsTheSame for codes 2 and 3. Both branches are
     * identical, so only the two ids decide the result, whatever the code. For example ids 7 and 7
     * give true, and 7 and 8 give false. A null argument makes checkNotNullParameter throw before
     * any field is read.
     */
    public final boolean areAgendaTicketIdsEqual(AgendaSessionTicketReservationDomainModel agendaSessionTicketReservationDomainModel, AgendaSessionTicketReservationDomainModel agendaSessionTicketReservationDomainModel2) {
        switch (this.type) {
            case 2:
                Intrinsics.checkNotNullParameter(agendaSessionTicketReservationDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(agendaSessionTicketReservationDomainModel2, "newItem");
                if (agendaSessionTicketReservationDomainModel.id != agendaSessionTicketReservationDomainModel2.id) {
                    return false;
                }
                return true;
            default:
                Intrinsics.checkNotNullParameter(agendaSessionTicketReservationDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(agendaSessionTicketReservationDomainModel2, "newItem");
                if (agendaSessionTicketReservationDomainModel.id != agendaSessionTicketReservationDomainModel2.id) {
                    return false;
                }
                return true;
        }
    }

    /**
     * Content equality for reservations is full equality of the models under Intrinsics.areEqual, the
     * same for every type.
     */
    public final boolean areAgendaTicketsEqual(AgendaSessionTicketReservationDomainModel agendaSessionTicketReservationDomainModel, AgendaSessionTicketReservationDomainModel agendaSessionTicketReservationDomainModel2) {
        switch (this.type) {
            case 2:
                Intrinsics.checkNotNullParameter(agendaSessionTicketReservationDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(agendaSessionTicketReservationDomainModel2, "newItem");
                return Intrinsics.areEqual(agendaSessionTicketReservationDomainModel, agendaSessionTicketReservationDomainModel2);
            default:
                Intrinsics.checkNotNullParameter(agendaSessionTicketReservationDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(agendaSessionTicketReservationDomainModel2, "newItem");
                return Intrinsics.areEqual(agendaSessionTicketReservationDomainModel, agendaSessionTicketReservationDomainModel2);
        }
    }

    /**
     * Identity for events under codes 15 to 17 is full equality of the two models, not an id
     * comparison. Any difference that the model's equals detects makes DiffUtil treat the new
     * event as a separate entry, so it removes the old row and inserts a new one instead of
     * rebinding it. All three branches are identical.
     */
    public final boolean areEventItemsEqual(EventDomainModel eventDomainModel, EventDomainModel eventDomainModel2) {
        switch (this.type) {
            case 15:
                Intrinsics.checkNotNullParameter(eventDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(eventDomainModel2, "newItem");
                return Intrinsics.areEqual(eventDomainModel, eventDomainModel2);
            case 16:
                Intrinsics.checkNotNullParameter(eventDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(eventDomainModel2, "newItem");
                return Intrinsics.areEqual(eventDomainModel, eventDomainModel2);
            default:
                Intrinsics.checkNotNullParameter(eventDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(eventDomainModel2, "newItem");
                return Intrinsics.areEqual(eventDomainModel, eventDomainModel2);
        }
    }

    /**
     * Contents of events under codes 15 to 17 are compared by title alone, using the null-safe
     * Intrinsics.areEqual, so two null titles count as equal. DiffUtil calls this only for pairs
     * that areEventItemsEqual has already matched.
     */
    public final boolean areEventsEqual(EventDomainModel eventDomainModel, EventDomainModel eventDomainModel2) {
        switch (this.type) {
            case 15:
                Intrinsics.checkNotNullParameter(eventDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(eventDomainModel2, "newItem");
                return Intrinsics.areEqual(eventDomainModel.title, eventDomainModel2.title);
            case 16:
                Intrinsics.checkNotNullParameter(eventDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(eventDomainModel2, "newItem");
                return Intrinsics.areEqual(eventDomainModel.title, eventDomainModel2.title);
            default:
                Intrinsics.checkNotNullParameter(eventDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(eventDomainModel2, "newItem");
                return Intrinsics.areEqual(eventDomainModel.title, eventDomainModel2.title);
        }
    }

    /**
     * Contents for rows under codes 9 to 13. Codes 9 and 11 cast to EventListRow and compare the
     * event titles. Codes 10 and 12, and every other code including 13, cast to SpeakerListRow and
     * compare four person fields. The casts assume that the list for a code holds only one row
     * type, so a mixed list throws ClassCastException.
     */
    public final boolean areRowContentsEqual(ListItem listItem, ListItem listItem2) {
        switch (this.type) {
            case 9:
                Intrinsics.checkNotNullParameter(listItem, "oldItem");
                Intrinsics.checkNotNullParameter(listItem2, "newItem");
                return Intrinsics.areEqual(((EventListRow) listItem).event.title, ((EventListRow) listItem2).event.title);
            case 10: {
                Intrinsics.checkNotNullParameter(listItem, "oldItem");
                Intrinsics.checkNotNullParameter(listItem2, "newItem");
                IPerson person = ((SpeakerListRow) listItem).speaker;
                IPerson person2 = ((SpeakerListRow) listItem2).speaker;
                // The check stops at the first differing field, in the order first name, last
                // name, company, position. For example, a speaker whose names match but whose
                // company changed returns false at the third comparison. Fields outside these
                // four, the id included, are not read here.
                if (!Intrinsics.areEqual(person.getFirstName(), person2.getFirstName()) || !Intrinsics.areEqual(person.getLastName(), person2.getLastName()) || !Intrinsics.areEqual(person.getCompany(), person2.getCompany()) || !Intrinsics.areEqual(person.getPosition(), person2.getPosition())) {
                    return false;
                }
                return true;
            }
            case 11:
                Intrinsics.checkNotNullParameter(listItem, "oldItem");
                Intrinsics.checkNotNullParameter(listItem2, "newItem");
                return Intrinsics.areEqual(((EventListRow) listItem).event.title, ((EventListRow) listItem2).event.title);
            case 12: {
                Intrinsics.checkNotNullParameter(listItem, "oldItem");
                Intrinsics.checkNotNullParameter(listItem2, "newItem");
                IPerson person = ((SpeakerListRow) listItem).speaker;
                IPerson person2 = ((SpeakerListRow) listItem2).speaker;
                if (!Intrinsics.areEqual(person.getFirstName(), person2.getFirstName()) || !Intrinsics.areEqual(person.getLastName(), person2.getLastName()) || !Intrinsics.areEqual(person.getCompany(), person2.getCompany()) || !Intrinsics.areEqual(person.getPosition(), person2.getPosition())) {
                    return false;
                }
                return true;
            }
            default: {
                Intrinsics.checkNotNullParameter(listItem, "oldItem");
                Intrinsics.checkNotNullParameter(listItem2, "newItem");
                IPerson person = ((SpeakerListRow) listItem).speaker;
                IPerson person2 = ((SpeakerListRow) listItem2).speaker;
                if (!Intrinsics.areEqual(person.getFirstName(), person2.getFirstName()) || !Intrinsics.areEqual(person.getLastName(), person2.getLastName()) || !Intrinsics.areEqual(person.getCompany(), person2.getCompany()) || !Intrinsics.areEqual(person.getPosition(), person2.getPosition())) {
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Identity for the same row codes. Event rows match on event.id with !=. Speaker rows match on
     * getId() under Intrinsics.areEqual, which treats two null ids as equal. Code 13 takes the
     * default branch and is handled as speaker rows.
     */
    public final boolean areRowIdsEqual(ListItem listItem, ListItem listItem2) {
        switch (this.type) {
            case 9:
                Intrinsics.checkNotNullParameter(listItem, "oldItem");
                Intrinsics.checkNotNullParameter(listItem2, "newItem");
                if (((EventListRow) listItem).event.id != ((EventListRow) listItem2).event.id) {
                    return false;
                }
                return true;
            case 10:
                Intrinsics.checkNotNullParameter(listItem, "oldItem");
                Intrinsics.checkNotNullParameter(listItem2, "newItem");
                return Intrinsics.areEqual(((SpeakerListRow) listItem).speaker.getId(), ((SpeakerListRow) listItem2).speaker.getId());
            case 11:
                Intrinsics.checkNotNullParameter(listItem, "oldItem");
                Intrinsics.checkNotNullParameter(listItem2, "newItem");
                if (((EventListRow) listItem).event.id != ((EventListRow) listItem2).event.id) {
                    return false;
                }
                return true;
            case 12:
                Intrinsics.checkNotNullParameter(listItem, "oldItem");
                Intrinsics.checkNotNullParameter(listItem2, "newItem");
                return Intrinsics.areEqual(((SpeakerListRow) listItem).speaker.getId(), ((SpeakerListRow) listItem2).speaker.getId());
            default:
                Intrinsics.checkNotNullParameter(listItem, "oldItem");
                Intrinsics.checkNotNullParameter(listItem2, "newItem");
                return Intrinsics.areEqual(((SpeakerListRow) listItem).speaker.getId(), ((SpeakerListRow) listItem2).speaker.getId());
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. A false result makes the
     * adapter rebind the row, using the payload from getChangePayload when one is returned. Each
     * case casts first; a null argument passes the cast and is then caught by
     * checkNotNullParameter.
     */
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                ContactItem contactItem = (ContactItem) obj;
                ContactItem contactItem2 = (ContactItem) obj2;
                Intrinsics.checkNotNullParameter(contactItem, "oldItem");
                Intrinsics.checkNotNullParameter(contactItem2, "newItem");
                // Contacts use full equality, so any field that ContactItem's equals compares
                // counts as a content change.
                return Intrinsics.areEqual(contactItem, contactItem2);
            }
            case 1: {
                BelraRixDomainModel belraRixDomainModel = (BelraRixDomainModel) obj;
                BelraRixDomainModel belraRixDomainModel2 = (BelraRixDomainModel) obj2;
                Intrinsics.checkNotNullParameter(belraRixDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(belraRixDomainModel2, "newItem");
                return Intrinsics.areEqual(belraRixDomainModel, belraRixDomainModel2);
            }
            case 2:
                // Codes 2 and 3 both use the reservation helper, which compares whole models and
                // returns the same result for either code.
                return areAgendaTicketsEqual((AgendaSessionTicketReservationDomainModel) obj, (AgendaSessionTicketReservationDomainModel) obj2);
            case 3:
                return areAgendaTicketsEqual((AgendaSessionTicketReservationDomainModel) obj, (AgendaSessionTicketReservationDomainModel) obj2);
            case 4: {
                TreasureHuntLeaderBoardEntryDomainModel treasureHuntLeaderBoardEntryDomainModel = (TreasureHuntLeaderBoardEntryDomainModel) obj;
                TreasureHuntLeaderBoardEntryDomainModel treasureHuntLeaderBoardEntryDomainModel2 = (TreasureHuntLeaderBoardEntryDomainModel) obj2;
                Intrinsics.checkNotNullParameter(treasureHuntLeaderBoardEntryDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(treasureHuntLeaderBoardEntryDomainModel2, "newItem");
                // Contents count as unchanged only when isSameIdentity holds for the two users and
                // pointsCounter matches. The order field is read only in getChangePayload.
                return !treasureHuntLeaderBoardEntryDomainModel.user.isSameIdentity(treasureHuntLeaderBoardEntryDomainModel2.user) || treasureHuntLeaderBoardEntryDomainModel.pointsCounter != treasureHuntLeaderBoardEntryDomainModel2.pointsCounter ? false : true;
            }
            case 5: {
                TreasureHuntTreasureDomainModel treasureHuntTreasureDomainModel = (TreasureHuntTreasureDomainModel) obj;
                TreasureHuntTreasureDomainModel treasureHuntTreasureDomainModel2 = (TreasureHuntTreasureDomainModel) obj2;
                Intrinsics.checkNotNullParameter(treasureHuntTreasureDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(treasureHuntTreasureDomainModel2, "newItem");
                return Intrinsics.areEqual(treasureHuntTreasureDomainModel, treasureHuntTreasureDomainModel2);
            }
            case 6: {
                InboxMessageListItem inboxMessageListItem = (InboxMessageListItem) obj;
                InboxMessageListItem inboxMessageListItem2 = (InboxMessageListItem) obj2;
                Intrinsics.checkNotNullParameter(inboxMessageListItem, "oldItem");
                Intrinsics.checkNotNullParameter(inboxMessageListItem2, "newItem");
                // Only the wrapped message is compared, using its own equals.
                return Intrinsics.areEqual(inboxMessageListItem.message, inboxMessageListItem2.message);
            }
            case 7: {
                InboxThreadDomainModel inboxThreadDomainModel = (InboxThreadDomainModel) obj;
                InboxThreadDomainModel inboxThreadDomainModel2 = (InboxThreadDomainModel) obj2;
                Intrinsics.checkNotNullParameter(inboxThreadDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(inboxThreadDomainModel2, "newItem");
                return Intrinsics.areEqual(inboxThreadDomainModel, inboxThreadDomainModel2);
            }
            case 8: {
                NotificationDomainModel notificationDomainModel = (NotificationDomainModel) obj;
                NotificationDomainModel notificationDomainModel2 = (NotificationDomainModel) obj2;
                Intrinsics.checkNotNullParameter(notificationDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(notificationDomainModel2, "newItem");
                // Four fields decide content equality, checked in the order createdAtTimestamp,
                // title, iconUrl, message, and the check stops at the first mismatch. The readAt
                // and eventDisplayData fields are not read here.
                if (notificationDomainModel.createdAtTimestamp != notificationDomainModel2.createdAtTimestamp || !Intrinsics.areEqual(notificationDomainModel.title, notificationDomainModel2.title) || !Intrinsics.areEqual(notificationDomainModel.iconUrl, notificationDomainModel2.iconUrl) || !Intrinsics.areEqual(notificationDomainModel.message, notificationDomainModel2.message)) {
                    return false;
                }
                return true;
            }
            case 9:
                // Codes 9 to 13 all go to the row helper, which picks the row type from the same
                // code.
                return areRowContentsEqual((ListItem) obj, (ListItem) obj2);
            case 10:
                return areRowContentsEqual((ListItem) obj, (ListItem) obj2);
            case 11:
                return areRowContentsEqual((ListItem) obj, (ListItem) obj2);
            case 12:
                return areRowContentsEqual((ListItem) obj, (ListItem) obj2);
            case 13:
                return areRowContentsEqual((ListItem) obj, (ListItem) obj2);
            case 14: {
                DayItem dayItem = (DayItem) obj;
                DayItem dayItem2 = (DayItem) obj2;
                Intrinsics.checkNotNullParameter(dayItem, "oldItem");
                Intrinsics.checkNotNullParameter(dayItem2, "newItem");
                // This first test passes only when both items are SecondaryDayItem or both are
                // PrimaryDayItem. A Primary and a Secondary item for the same day count as one
                // entry in areItemsTheSame, which compares only day, but their contents differ
                // here. DiffUtil therefore rebinds that row instead of moving it.
                if ((!(dayItem instanceof SecondaryDayItem) || !(dayItem2 instanceof SecondaryDayItem)) && (!(dayItem instanceof PrimaryDayItem) || !(dayItem2 instanceof PrimaryDayItem))) {
                    return false;
                }
                if (!Intrinsics.areEqual(dayItem.day, dayItem2.day)) {
                    return false;
                }
                return true;
            }
            case 15:
                // Codes 15 to 17 compare event titles only.
                return areEventsEqual((EventDomainModel) obj, (EventDomainModel) obj2);
            case 16:
                return areEventsEqual((EventDomainModel) obj, (EventDomainModel) obj2);
            case 17:
                return areEventsEqual((EventDomainModel) obj, (EventDomainModel) obj2);
            default: {
                // Every code not listed above, including values outside 0 to 17, treats the items
                // as IndicatorHolder.
                IndicatorHolder indicatorHolder = (IndicatorHolder) obj;
                IndicatorHolder indicatorHolder2 = (IndicatorHolder) obj2;
                Intrinsics.checkNotNullParameter(indicatorHolder, "oldItem");
                Intrinsics.checkNotNullParameter(indicatorHolder2, "newItem");
                // Contents match only when both holders are EmptyIndicatorHolder or both are
                // LoadingIndicatorHolder. An empty holder replaced by a loading one with an equal
                // indicator is one entry with changed contents, so its row is rebound.
                if ((!(indicatorHolder instanceof EmptyIndicatorHolder) || !(indicatorHolder2 instanceof EmptyIndicatorHolder)) && (!(indicatorHolder instanceof LoadingIndicatorHolder) || !(indicatorHolder2 instanceof LoadingIndicatorHolder))) {
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Decides which old and new items are one entry, which DiffUtil uses to work out moves,
     * inserts and removals. A false result means the old row is removed and a new one inserted,
     * and areContentsTheSame is not called for that pair.
     */
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                ContactItem contactItem = (ContactItem) obj;
                ContactItem contactItem2 = (ContactItem) obj2;
                Intrinsics.checkNotNullParameter(contactItem, "oldItem");
                Intrinsics.checkNotNullParameter(contactItem2, "newItem");
                // Contacts match by the id of the event they hold, so two contact items for one
                // event count as one entry.
                if (contactItem.event.id != contactItem2.event.id) {
                    return false;
                }
                return true;
            }
            case 1: {
                BelraRixDomainModel belraRixDomainModel = (BelraRixDomainModel) obj;
                BelraRixDomainModel belraRixDomainModel2 = (BelraRixDomainModel) obj2;
                Intrinsics.checkNotNullParameter(belraRixDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(belraRixDomainModel2, "newItem");
                if (belraRixDomainModel.id != belraRixDomainModel2.id) {
                    return false;
                }
                return true;
            }
            case 2:
                return areAgendaTicketIdsEqual((AgendaSessionTicketReservationDomainModel) obj, (AgendaSessionTicketReservationDomainModel) obj2);
            case 3:
                return areAgendaTicketIdsEqual((AgendaSessionTicketReservationDomainModel) obj, (AgendaSessionTicketReservationDomainModel) obj2);
            case 4: {
                TreasureHuntLeaderBoardEntryDomainModel treasureHuntLeaderBoardEntryDomainModel = (TreasureHuntLeaderBoardEntryDomainModel) obj;
                TreasureHuntLeaderBoardEntryDomainModel treasureHuntLeaderBoardEntryDomainModel2 = (TreasureHuntLeaderBoardEntryDomainModel) obj2;
                Intrinsics.checkNotNullParameter(treasureHuntLeaderBoardEntryDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(treasureHuntLeaderBoardEntryDomainModel2, "newItem");
                // Leaderboard entries match on the user's getId() under the null-safe check,
                // whereas areContentsTheSame and getChangePayload use isSameIdentity.
                return Intrinsics.areEqual(treasureHuntLeaderBoardEntryDomainModel.user.getId(), treasureHuntLeaderBoardEntryDomainModel2.user.getId());
            }
            case 5: {
                TreasureHuntTreasureDomainModel treasureHuntTreasureDomainModel = (TreasureHuntTreasureDomainModel) obj;
                TreasureHuntTreasureDomainModel treasureHuntTreasureDomainModel2 = (TreasureHuntTreasureDomainModel) obj2;
                Intrinsics.checkNotNullParameter(treasureHuntTreasureDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(treasureHuntTreasureDomainModel2, "newItem");
                return treasureHuntTreasureDomainModel.id == treasureHuntTreasureDomainModel2.id;
            }
            case 6: {
                InboxMessageListItem inboxMessageListItem = (InboxMessageListItem) obj;
                InboxMessageListItem inboxMessageListItem2 = (InboxMessageListItem) obj2;
                Intrinsics.checkNotNullParameter(inboxMessageListItem, "oldItem");
                Intrinsics.checkNotNullParameter(inboxMessageListItem2, "newItem");
                // Inbox messages match on their creation time, not on an id. Two messages with
                // equal createdAt values count as one entry, and a message whose createdAt changes
                // is removed and reinserted.
                return Intrinsics.areEqual(inboxMessageListItem.message.createdAt, inboxMessageListItem2.message.createdAt);
            }
            case 7: {
                InboxThreadDomainModel inboxThreadDomainModel = (InboxThreadDomainModel) obj;
                InboxThreadDomainModel inboxThreadDomainModel2 = (InboxThreadDomainModel) obj2;
                Intrinsics.checkNotNullParameter(inboxThreadDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(inboxThreadDomainModel2, "newItem");
                // Threads match on id alone, so changes to other fields show up as content changes
                // and payloads.
                if (inboxThreadDomainModel.id != inboxThreadDomainModel2.id) {
                    return false;
                }
                return true;
            }
            case 8: {
                NotificationDomainModel notificationDomainModel = (NotificationDomainModel) obj;
                NotificationDomainModel notificationDomainModel2 = (NotificationDomainModel) obj2;
                Intrinsics.checkNotNullParameter(notificationDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(notificationDomainModel2, "newItem");
                // Notifications match on id alone.
                if (notificationDomainModel.id != notificationDomainModel2.id) {
                    return false;
                }
                return true;
            }
            case 9:
                // Codes 9 to 13 go to the row id helper, which picks event or speaker rows from
                // the same code.
                return areRowIdsEqual((ListItem) obj, (ListItem) obj2);
            case 10:
                return areRowIdsEqual((ListItem) obj, (ListItem) obj2);
            case 11:
                return areRowIdsEqual((ListItem) obj, (ListItem) obj2);
            case 12:
                return areRowIdsEqual((ListItem) obj, (ListItem) obj2);
            case 13:
                return areRowIdsEqual((ListItem) obj, (ListItem) obj2);
            case 14: {
                DayItem dayItem = (DayItem) obj;
                DayItem dayItem2 = (DayItem) obj2;
                Intrinsics.checkNotNullParameter(dayItem, "oldItem");
                Intrinsics.checkNotNullParameter(dayItem2, "newItem");
                // Day entries match on day alone, whatever their subclass, so a change of subclass
                // is left to areContentsTheSame.
                return Intrinsics.areEqual(dayItem.day, dayItem2.day);
            }
            case 15:
                // Codes 15 to 17 use full model equality as identity.
                return areEventItemsEqual((EventDomainModel) obj, (EventDomainModel) obj2);
            case 16:
                return areEventItemsEqual((EventDomainModel) obj, (EventDomainModel) obj2);
            case 17:
                return areEventItemsEqual((EventDomainModel) obj, (EventDomainModel) obj2);
            default: {
                IndicatorHolder indicatorHolder = (IndicatorHolder) obj;
                IndicatorHolder indicatorHolder2 = (IndicatorHolder) obj2;
                Intrinsics.checkNotNullParameter(indicatorHolder, "oldItem");
                Intrinsics.checkNotNullParameter(indicatorHolder2, "newItem");
                // Indicator holders match on their indicator field under Intrinsics.areEqual, so
                // two null indicators also match.
                return Intrinsics.areEqual(indicatorHolder.indicator, indicatorHolder2.indicator);
            }
        }
    }

    /**
     * DiffUtil calls this for pairs that are one entry but have different contents, and it hands
     * the result to the adapter's bind call as a payload. A view holder can then update only the
     * listed parts. Each list built here holds one entry per changed field, in a fixed order, and
     * each entry carries the new item's value.
     */
    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
        switch (this.type) {
            case 4: {
                TreasureHuntLeaderBoardEntryDomainModel treasureHuntLeaderBoardEntryDomainModel = (TreasureHuntLeaderBoardEntryDomainModel) obj;
                TreasureHuntLeaderBoardEntryDomainModel treasureHuntLeaderBoardEntryDomainModel2 = (TreasureHuntLeaderBoardEntryDomainModel) obj2;
                Intrinsics.checkNotNullParameter(treasureHuntLeaderBoardEntryDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(treasureHuntLeaderBoardEntryDomainModel2, "newItem");
                // The order of the checks sets the list order: user, points, place. For example,
                // the same user going from 10 to 12 points and from place 3 to place 2 gives a
                // list of Points(12) and Place(2). On DiffUtil's path the contents differ only
                // when identity or points differ, so this list then holds at least one entry.
                ArrayList arrayList = new ArrayList();
                if (!treasureHuntLeaderBoardEntryDomainModel.user.isSameIdentity(treasureHuntLeaderBoardEntryDomainModel2.user)) {
                    arrayList.add(new app.ui.treasurehunt.User(treasureHuntLeaderBoardEntryDomainModel2.user));
                }
                if (treasureHuntLeaderBoardEntryDomainModel.pointsCounter != treasureHuntLeaderBoardEntryDomainModel2.pointsCounter) {
                    arrayList.add(new Points(treasureHuntLeaderBoardEntryDomainModel2.pointsCounter));
                }
                if (treasureHuntLeaderBoardEntryDomainModel.order != treasureHuntLeaderBoardEntryDomainModel2.order) {
                    arrayList.add(new Place(treasureHuntLeaderBoardEntryDomainModel2.order));
                }
                return arrayList;
            }
            case 6: {
                InboxMessageListItem inboxMessageListItem = (InboxMessageListItem) obj;
                InboxMessageListItem inboxMessageListItem2 = (InboxMessageListItem) obj2;
                Intrinsics.checkNotNullParameter(inboxMessageListItem, "oldItem");
                Intrinsics.checkNotNullParameter(inboxMessageListItem2, "newItem");
                InboxMessageDomainModel message = inboxMessageListItem.message;
                // The nested message is also checked for null, because every comparison below
                // reads its fields.
                Intrinsics.checkNotNullParameter(message, "oldItem");
                InboxMessageDomainModel message2 = inboxMessageListItem2.message;
                Intrinsics.checkNotNullParameter(message2, "newItem");
                // Entries follow the order timestamp, text, user, state. For example, a message
                // whose only change is its text gives a one-entry list holding a TextItem with the
                // new text. On DiffUtil's path the createdAt values are already equal, because
                // areItemsTheSame requires it, so no TimestampItem is added there.
                ArrayList arrayList2 = new ArrayList();
                if (!Intrinsics.areEqual(message.createdAt, message2.createdAt)) {
                    arrayList2.add(new TimestampItem(message2.createdAt));
                }
                if (!Intrinsics.areEqual(message.message, message2.message)) {
                    arrayList2.add(new TextItem(message2.message));
                }
                if (!Intrinsics.areEqual(message.user, message2.user)) {
                    arrayList2.add(new UserItem(message2.user));
                }
                // State is compared with != rather than Intrinsics.areEqual, so it matches only when
                // both messages hold the same state value.
                if (message.state != message2.state) {
                    arrayList2.add(new StateItem(message2.state));
                }
                return arrayList2;
            }
            case 7: {
                InboxThreadDomainModel inboxThreadDomainModel = (InboxThreadDomainModel) obj;
                InboxThreadDomainModel inboxThreadDomainModel2 = (InboxThreadDomainModel) obj2;
                Intrinsics.checkNotNullParameter(inboxThreadDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(inboxThreadDomainModel2, "newItem");
                // Entries follow the order timestamp, message, name, user, read state, and each
                // holds the new thread's value.
                ArrayList arrayList3 = new ArrayList();
                if (!Intrinsics.areEqual(inboxThreadDomainModel.lastMessageTimestamp, inboxThreadDomainModel2.lastMessageTimestamp)) {
                    arrayList3.add(new Timestamp(inboxThreadDomainModel2.lastMessageTimestamp));
                }
                if (!Intrinsics.areEqual(inboxThreadDomainModel.message, inboxThreadDomainModel2.message)) {
                    arrayList3.add(new Message(inboxThreadDomainModel2.message));
                }
                if (!Intrinsics.areEqual(inboxThreadDomainModel.name, inboxThreadDomainModel2.name)) {
                    arrayList3.add(new Name(inboxThreadDomainModel2.name));
                }
                // Users are compared by full equality, so any field their equals reads adds a User
                // entry carrying the whole new user.
                UserDomainModel user = inboxThreadDomainModel.user;
                UserDomainModel user2 = inboxThreadDomainModel2.user;
                if (!Intrinsics.areEqual(user, user2)) {
                    arrayList3.add(new app.inbox.User(user2));
                }
                // Read state is computed, not stored. hasNewActivity is evaluated for each thread,
                // and an entry is added only when the two results differ. That entry holds the
                // result for the new thread, so a thread whose result flips produces one ReadState
                // with the new value.
                if (UIMapper.hasNewActivity(inboxThreadDomainModel) != UIMapper.hasNewActivity(inboxThreadDomainModel2)) {
                    arrayList3.add(new ReadState(UIMapper.hasNewActivity(inboxThreadDomainModel2)));
                }
                return arrayList3;
            }
            case 8: {
                NotificationDomainModel notificationDomainModel = (NotificationDomainModel) obj;
                NotificationDomainModel notificationDomainModel2 = (NotificationDomainModel) obj2;
                Intrinsics.checkNotNullParameter(notificationDomainModel, "oldItem");
                Intrinsics.checkNotNullParameter(notificationDomainModel2, "newItem");
                // Entries follow the order title, subtitle, date, icon, read time. The Subtitle
                // entry carries the message field.
                ArrayList arrayList4 = new ArrayList();
                if (!Intrinsics.areEqual(notificationDomainModel.title, notificationDomainModel2.title)) {
                    arrayList4.add(new Title(notificationDomainModel2.title));
                }
                if (!Intrinsics.areEqual(notificationDomainModel.message, notificationDomainModel2.message)) {
                    arrayList4.add(new Subtitle(notificationDomainModel2.message));
                }
                // The date text is compared with != rather than Intrinsics.areEqual, so two separate
                // but equal values still add a NotificationDate entry.
                if (notificationDomainModel.createdAtTimestamp != notificationDomainModel2.createdAtTimestamp) {
                    arrayList4.add(new NotificationDate(notificationDomainModel2.createdAtTimestamp));
                }
                // The icon check reads the attachment url from the display data, where a missing
                // display data or attachment counts as null. Two nulls are equal and add nothing,
                // but the entry that is added carries iconUrl rather than that url.
                EventDisplayDataDomainModel displayData = notificationDomainModel.eventDisplayData;
                AttachmentDomainModel attachment;
                String url = (displayData == null || (attachment = displayData.logoAttachment) == null) ? null : attachment.url;
                EventDisplayDataDomainModel displayData2 = notificationDomainModel2.eventDisplayData;
                AttachmentDomainModel attachment2;
                if (!Intrinsics.areEqual(url, (displayData2 == null || (attachment2 = displayData2.logoAttachment) == null) ? null : attachment2.url)) {
                    arrayList4.add(new IconUrl(notificationDomainModel2.iconUrl));
                }
                // readAt is compared null-safely, so a notification that goes from null to a read
                // time adds a ReadAt entry holding the new value, and two nulls add nothing.
                Long readAt = notificationDomainModel2.readAt;
                if (!Intrinsics.areEqual(notificationDomainModel.readAt, readAt)) {
                    arrayList4.add(new ReadAt(readAt));
                }
                return arrayList4;
            }
            default:
                // Every other code returns the base class result, which is null, so those rows
                // rebind fully with no payload.
                return super.getChangePayload(obj, obj2);
        }
    }
}
