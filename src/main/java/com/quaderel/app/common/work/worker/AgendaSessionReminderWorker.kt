package com.quaderel.app.common.work.worker

import android.content.Context
import androidx.work.WorkerParameters

/** The reminder of a agenda session, queued by AgendaSessionReminderRepository. */
class AgendaSessionReminderWorker(context: Context, params: WorkerParameters) : ReminderWorker(
    context, params, "agenda_session_reminder_deeplink_extra", "agenda_session_reminder_title_extra", "agenda_session_reminder_description_extra"
)
