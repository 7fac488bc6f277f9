package com.quaderel.app.common.work.worker

import android.content.Context
import androidx.work.WorkerParameters

/** The reminder of a booking reservation, queued by AgendaSessionReminderRepository. */
class BookingReminderWorker(context: Context, params: WorkerParameters) : ReminderWorker(
    context, params, "booking_reminder_deeplink_extra", "booking_reminder_title_extra", "booking_reminder_description_extra"
)
