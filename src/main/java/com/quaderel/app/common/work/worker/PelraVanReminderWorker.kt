package com.quaderel.app.common.work.worker

import android.content.Context
import androidx.work.WorkerParameters

/** The reminder of a business-matching meeting, queued by AgendaSessionReminderRepository. */
class PelraVanReminderWorker(context: Context, params: WorkerParameters) : ReminderWorker(
    context, params, "bm_meeting_reminder_deeplink_extra", "bm_meeting_reminder_title_extra", "bm_meeting_reminder_description_extra"
)
