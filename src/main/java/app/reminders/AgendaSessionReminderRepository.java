/*
 * Schedules and cancels reminder notifications for booking reservations, PelraVan meetings and
 * agenda sessions using WorkManager. Each schedule method formats a body from a string resource
 * and the start time in the event's timezone. It stores the reminder offset in that feature's
 * shared preferences, packs a deep link, title and body into worker input, and enqueues a one-time
 * worker delayed until the offset before the start. A work item's unique name and its tag are the
 * same prefixed item id, so rescheduling replaces it and cancelling finds it.
 * updateAgendaReminders applies schedule changes, reusing stored offsets for added sessions.
 */
package app.reminders;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.agenda2.AgendaSessionDomainModel;

import booking.BookingReservationDomainModel;

import com.google.common.util.concurrent.ListenableFuture;
import com.quaderel.app.common.work.worker.AgendaSessionReminderWorker;
import com.quaderel.app.common.work.worker.BookingReminderWorker;
import com.quaderel.app.common.work.worker.PelraVanReminderWorker;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.viamedica.R;

import dates.DateUtils;

import app.event.url.ComponentUrls;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

import org.joda.time.DateTime;

import preferences.AgendaSharedPreferencesRepository;
import preferences.BookingSharedPreferencesRepository;
import preferences.BusinessMatchingSharedPreferencesRepository;

import reminder.AgendaReminderRepository;
import reminders.BookingReminderRepository;
import reminders.BusinessMatchingReminderRepository;

import routes.ComponentRouteFactory;

import app.schedule.events.SessionAdded;
import app.schedule.events.SessionDeleted;

import com.quaderel.domain.storage.StorageRepository;

import app.storage.AppPreferences;


import urlutil.UriFactory;

import app.ui.util.CommonUtils;

import reminder.GeneralReminderRepository;

public final class AgendaSessionReminderRepository implements
        BusinessMatchingReminderRepository,
        AgendaReminderRepository,
        BookingReminderRepository,
        GeneralReminderRepository {

    @Override
    public void scheduleBookingReminder(EventDomainModel event, BookingReservationDomainModel reservation) {
        Intrinsics.checkNotNullParameter(reservation, "reservation");
        // The deep link targets this reservation inside its component of the event and reaches the
        // worker through its input data.
        String deepLink = ComponentUrls.buildBookingReservationUrl(event.id, reservation.componentId, reservation);

        // The start time is rendered in the event's timezone, in 24-hour form when the device
        // setting asks for it, so the body shows the time as it is at the event.
        String time = DateUtils.formatTimestamp(new DateTime(reservation.startTimestamp).getMillis(), DateFormat.is24HourFormat(_context), event.timezone);
        String description = _context.getString(R.string.booking_reminder_notification_body);
        Intrinsics.checkNotNullExpressionValue(description, "_context.getString(R.str\u2026minder_notification_body)");
        // The two arguments fill the resource's placeholders in order, room name then time, and
        // formatChecked receives the count 2 with them.
        Object[] format = {reservation.place.roomName, time};
        String content = CommonUtils.formatChecked(format, 2, description, "format(format, *args)");

        ((AppPreferences) _bookingSharedPreferencesRepository).preferences.edit()
                .putLong("_booking_reservation_key-" + reservation.id, 900000L).commit();

        // By this point the fixed 900000 ms offset (15 minutes) has been saved under the
        // reservation's key with a synchronous commit. These three pairs become the worker's
        // input, read back by the same keys.
        Pair[] pairs = {
                new Pair<>("booking_reminder_deeplink_extra", deepLink),
                new Pair<>("booking_reminder_title_extra", event.title),
                new Pair<>("booking_reminder_description_extra", content)
        };
        Data.Builder dataBuilder = new Data.Builder();
        for (Pair<String, String> kotlinPair : pairs) {
            dataBuilder.put(kotlinPair.getFirst(), kotlinPair.getSecond());
        }
        Data data = dataBuilder.build();
        Intrinsics.checkNotNullExpressionValue(data, "dataBuilder.build()");

        // The tag doubles as the unique work name, so scheduling the same reservation again swaps
        // out the pending request under REPLACE instead of adding a second one.
        String workerTag = "booking_reminder_" + reservation.id;

        // If the start is less than 15 minutes away or already past, computeDelay throws
        // IllegalStateException and the empty catch swallows it. Nothing is enqueued, and the
        // offset stored above stays.
        try {
            // Example: a reservation starting one hour from now (3,600,000 ms) gives 3,600,000 -
            // 900,000 = 2,700,000 ms, so the worker fires 45 minutes from now.
            long reminderDelay = computeDelay(new DateTime(reservation.startTimestamp).getMillis(), 900000L);
            WorkRequest workRequest = new OneTimeWorkRequest.Builder(BookingReminderWorker.class)
                    .setInitialDelay(reminderDelay, TimeUnit.MILLISECONDS)
                    .setInputData(data)
                    .addTag(workerTag)
                    .build();
            Intrinsics.checkNotNullExpressionValue(workRequest, "Builder(BookingReminderW\u2026                 .build()");
            OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest) workRequest;
            WorkManager.getInstance(_context)
                    .beginUniqueWork(workerTag, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
                    .enqueue();
        } catch (IllegalStateException e) { }
    }

    @Override
    public void schedulePelraVanReminder(EventDomainModel event, PelraVanMeetingDomainModel meeting) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(meeting, "meeting");
        String room = "room";
        // The deep link path is event/<event id>/component/<component
        // id>/business_matching_component/accepted/room, followed by a segment naming both users.
        HttpUrl.Builder httpBuilder = ComponentRouteFactory.newUrlBuilder();
        httpBuilder.addEncodedPathSegment("event");
        httpBuilder.addEncodedPathSegment(String.valueOf(event.id));
        httpBuilder.addEncodedPathSegment("component");
        httpBuilder.addEncodedPathSegment(String.valueOf(meeting.componentId));
        httpBuilder.addEncodedPathSegment("business_matching_component");
        httpBuilder.addEncodedPathSegment("accepted");
        httpBuilder.addEncodedPathSegment(room);

        UserDomainModel firstUser = meeting.fromUser;
        UserDomainModel secondUser = meeting.toUser;
        Intrinsics.checkNotNullParameter(firstUser.getId(), "<this>");
        Intrinsics.checkNotNullParameter(secondUser.getId(), "other");
        String firstSegment = "users_" + firstUser.getId() + "_" + secondUser.getId();
        String secondSegment = "users_" + secondUser.getId() + "_" + firstUser.getId();
        // Ordering the ids case-insensitively gives the same segment whichever user is sender and
        // which is receiver: ids "b" and "a" give "users_a_b" in both orders.
        String usersSegment = firstUser.getId().compareToIgnoreCase(secondUser.getId()) < 0
                ? firstSegment : secondSegment;
        httpBuilder.addEncodedPathSegment(usersSegment);

        String deepLink = UriFactory.removeExtraSlashesInUrlFactory(httpBuilder.build().toString());

        String userName;
        // The notification names the other participant: the receiver's full name when the
        // logged-in user is the sender, otherwise the sender's.
        if (Intrinsics.areEqual(((AppPreferences) _session).getCurrentLoggedInUserId(), firstUser.getId())) {
            userName = secondUser.getFirstName() + " " + secondUser.getLastName();
        } else {
            userName = firstUser.getFirstName() + " " + firstUser.getLastName();
        }
        Long startTime = meeting.startTimestamp;
        // A null start time fails here with NullPointerException, before any preference or work is
        // written.
        Intrinsics.checkNotNull(startTime);
        String time = DateUtils.formatTimestamp(startTime.longValue(), DateFormat.is24HourFormat(_context), event.timezone);
        String description = _context.getString(R.string.business_matching_reminder_notification_body);
        Intrinsics.checkNotNullExpressionValue(description, "_context.getString(R.str\u2026minder_notification_body)");
        Object[] format = {userName, time};
        String content = CommonUtils.formatChecked(format, 2, description, "format(format, *args)");

        SharedPreferences.Editor editor = ((AppPreferences) _pelraVanSharedPreferencesRepository).preferences.edit();
        // Meetings always store the fixed 900000 ms offset; cancelPelraVanReminder removes this
        // same key.
        editor.putLong("_bm_meeting_key-" + meeting.id, 900000L).commit();

        Pair[] pairs = {
                new Pair<>("bm_meeting_reminder_deeplink_extra", deepLink),
                new Pair<>("bm_meeting_reminder_title_extra", event.title),
                new Pair<>("bm_meeting_reminder_description_extra", content)
        };
        Data.Builder dataBuilder = new Data.Builder();
        for (Pair<String, String> kotlinPair : pairs) {
            dataBuilder.put(kotlinPair.getFirst(), kotlinPair.getSecond());
        }
        Data data = dataBuilder.build();
        Intrinsics.checkNotNullExpressionValue(data, "dataBuilder.build()");

        // Same unique-name scheme as bookings: the worker fires 15 minutes before the meeting, and
        // a start closer than that is swallowed by the catch.
        String workerTag = "bm_reminder_" + meeting.id;

        try {
            long reminderDelay = computeDelay(startTime.longValue(), 900000L);
            WorkRequest workRequest = new OneTimeWorkRequest.Builder(PelraVanReminderWorker.class)
                    .setInitialDelay(reminderDelay, TimeUnit.MILLISECONDS)
                    .setInputData(data)
                    .addTag(workerTag)
                    .build();
            Intrinsics.checkNotNullExpressionValue(workRequest, "Builder(PelraVan\u2026                 .build()");
            OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest) workRequest;
            WorkManager.getInstance(_context)
                    .beginUniqueWork(workerTag, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
                    .enqueue();
        } catch (IllegalStateException e) { }
    }

    /**
     * Unlike the other two schedule methods, the caller supplies the offset in milliseconds; it is
     * saved per session and subtracted from the start time.
     */
    @Override
    public void scheduleAgendaSessionReminder(EventDomainModel event, AgendaSessionDomainModel session, long reminder) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(session, "session");
        Integer sessionId = session.sessionId;
        // Deep link to the session within its agenda component.
        String deepLink = ComponentUrls.buildAgendaComponentUrl(event.id, session.agendaComponentId, sessionId);

        String time = DateUtils.formatTimestamp(session.dateStartTimestamp, DateFormat.is24HourFormat(_context), event.timezone);
        String description = _context.getString(R.string.session_reminder_notification_body);
        Intrinsics.checkNotNullExpressionValue(description, "_context.getString(R.str\u2026minder_notification_body)");
        Object[] format = {session.name, time};
        String content = CommonUtils.formatChecked(format, 2, description, "format(format, *args)");

        ((AppPreferences) _agendaSharedPreferencesRepository).preferences.edit()
                .putLong("_agenda_reminder_key-" + session.sessionId, reminder).commit();

        Pair[] pairs = {
                new Pair<>("agenda_session_reminder_deeplink_extra", deepLink),
                new Pair<>("agenda_session_reminder_title_extra", event.title),
                new Pair<>("agenda_session_reminder_description_extra", content)
        };
        Data.Builder dataBuilder = new Data.Builder();
        for (Pair<String, String> kotlinPair : pairs) {
            dataBuilder.put(kotlinPair.getFirst(), kotlinPair.getSecond());
        }
        Data data = dataBuilder.build();
        Intrinsics.checkNotNullExpressionValue(data, "dataBuilder.build()");

        // Tag and unique name both end in the session id, matching the preference key suffix and
        // the lookups and cancellations in updateAgendaReminders.
        String workerTag = "agenda_reminder_" + session.sessionId;

        try {
            // Example: a reminder of 600,000 ms and a session starting 1,800,000 ms (30 minutes)
            // from now give a delay of 1,200,000 ms.
            long reminderDelay = computeDelay(session.dateStartTimestamp, reminder);
            WorkRequest workRequest = new OneTimeWorkRequest.Builder(AgendaSessionReminderWorker.class)
                    .setInitialDelay(reminderDelay, TimeUnit.MILLISECONDS)
                    .setInputData(data)
                    .addTag(workerTag)
                    .build();
            Intrinsics.checkNotNullExpressionValue(workRequest, "Builder(AgendaSessionRem\u2026                 .build()");
            OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest) workRequest;
            WorkManager.getInstance(_context)
                    .beginUniqueWork(workerTag, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
                    .enqueue();
        } catch (IllegalStateException e) { }
    }

    /**
     * Walks the schedule changes in order. An added session gets a reminder unless one is already
     * waiting in WorkManager. A deleted session loses its stored offset and its work. Other
     * element types are ignored.
     */
    @Override
    public void updateAgendaReminders(EventDomainModel event, List myScheduleUpdates) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            Intrinsics.checkNotNullParameter(myScheduleUpdates, "myScheduleUpdates");
            Iterator it = myScheduleUpdates.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next instanceof SessionAdded) {
                    Long reminderAlreadyExists = null;
                    // -1 marks a missing key: a stored offset is reused, otherwise the default
                    // 900000 ms is used. An offset actually stored as -1 is treated as missing.
                    long reminder = ((AppPreferences) _agendaSharedPreferencesRepository).preferences
                            .getLong("_agenda_reminder_key-" + ((SessionAdded) next).session.sessionId, -1L);
                    if (reminder != -1) {
                        reminderAlreadyExists = Long.valueOf(reminder);
                    }
                    Object obj = reminderAlreadyExists;
                    if (obj == null) {
                        obj = Long.valueOf(900000L);
                    }
                    // The chosen offset is written back, so a session without one now records the
                    // default.
                    long reminderDuration = ((Number) obj).longValue();
                    ((AppPreferences) _agendaSharedPreferencesRepository).preferences.edit()
                            .putLong("_agenda_reminder_key-" + ((SessionAdded) next).session.sessionId, reminderDuration).commit();
                    try {
                        // get() blocks the calling thread until WorkManager returns the infos; its
                        // checked exceptions reach the outer catch and are rethrown unchanged.
                        ListenableFuture futureWorkStatus = WorkManager.getInstance(_context)
                                .getWorkInfosByTag("agenda_reminder_" + ((SessionAdded) next).session.sessionId);
                        List workStatusList = (List) futureWorkStatus.get();
                        // Only the first info for the tag is inspected. An ENQUEUED request is
                        // kept as it is. Any other state, such as running, succeeded or cancelled,
                        // or no info at all, leads to a fresh schedule, which REPLACE swaps in
                        // under the same unique name.
                        if (!workStatusList.isEmpty()) {
                            WorkInfo workStatus = (WorkInfo) workStatusList.get(0);
                            if (workStatus.getState() != WorkInfo.State.ENQUEUED) {
                                scheduleAgendaSessionReminder(event, ((SessionAdded) next).session, reminderDuration);
                            }
                        } else {
                            scheduleAgendaSessionReminder(event, ((SessionAdded) next).session, reminderDuration);
                        }
                    } catch (IllegalStateException e) { }
                } else if (next instanceof SessionDeleted) {
                    ((AppPreferences) _agendaSharedPreferencesRepository).preferences.edit()
                            .remove("_agenda_reminder_key-" + ((SessionDeleted) next).sessionId).commit();
                    // Cancels every work item tagged for the deleted session, whatever its state.
                    WorkManager workManager = WorkManager.getInstance(_context);
                    workManager.cancelAllWorkByTag("agenda_reminder_" + ((SessionDeleted) next).sessionId);
                    ((AppPreferences) _agendaSharedPreferencesRepository).preferences.edit()
                            .remove("_agenda_reminder_key-" + ((SessionDeleted) next).sessionId).commit();
                }
            }
        } catch (Throwable thrown) {
            // Written as a throw statement so the compiler sees the branch end. sneakyThrow always
            // throws itself, so callers receive the original exception object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from Future.get()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at runtime and the throwable
        // propagates as it is.
        throw (T) thrown;
    }

    private final Context _context;
    /**
     * Used only to read the logged-in user id when choosing whose name a meeting reminder shows.
     */
    private final StorageRepository _session;
    /**
     * Each preferences repository is cast to AppPreferences to reach its SharedPreferences;
     * agenda, meeting and booking offsets sit under separate key prefixes.
     */
    private final AgendaSharedPreferencesRepository _agendaSharedPreferencesRepository;
    private final BusinessMatchingSharedPreferencesRepository _pelraVanSharedPreferencesRepository;
    private final BookingSharedPreferencesRepository _bookingSharedPreferencesRepository;

    public AgendaSessionReminderRepository(Context context,
                                           AgendaSharedPreferencesRepository agendaSharedPreferencesRepository,
                                           BookingSharedPreferencesRepository bookingSharedPreferencesRepository,
                                           BusinessMatchingSharedPreferencesRepository pelraVanSharedPreferencesRepository,
                                           StorageRepository session) {
        _context = context;
        _session = session;
        _agendaSharedPreferencesRepository = agendaSharedPreferencesRepository;
        _pelraVanSharedPreferencesRepository = pelraVanSharedPreferencesRepository;
        _bookingSharedPreferencesRepository = bookingSharedPreferencesRepository;
    }

    /**
     * Computes the delay from now until [timestamp] minus [difference];
     * throws if that moment has already passed.
     */
    public static long computeDelay(long timestamp, long difference) {
        long now = new DateTime().getMillis();
        // Throws only when now is strictly later than timestamp minus difference; when they are
        // equal the result is 0, and the work runs without delay.
        if (now > (timestamp - difference)) {
            throw new IllegalStateException("Delay between timestamp and current date can't be negative");
        }
        return timestamp - now - difference;
    }

    /**
     * Removes the meeting's stored offset and cancels its work by the tag schedulePelraVanReminder
     * used; with neither present, both steps change nothing.
     */
    @Override
    public void cancelPelraVanReminder(int meetingId) {
        ((AppPreferences) _pelraVanSharedPreferencesRepository).preferences.edit().remove("_bm_meeting_key-" + meetingId).commit();
        WorkManager.getInstance(_context).cancelAllWorkByTag("bm_reminder_" + meetingId);
    }

    /** The preferences the agenda reminders' offsets are kept in. */
    public final AgendaSharedPreferencesRepository getPreferences() {
        return _agendaSharedPreferencesRepository;
    }

    public final Context getContext() {
        return _context;
    }
}
