/*
 * Enqueues a one-time worker that loads an event's remaining components, keeping at most one
 * pending per event. It can also cancel all WorkManager work.
 */
package app.reminders;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorker;

import work.WorkRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentsLoadScheduler implements WorkRepository {

    @Override
    public final void enqueueLoad(int eventId) {
        try {
            WorkRequest workRequest = new OneTimeWorkRequest.Builder(LoadRemainingEventComponentsWorker.class)
                    .addTag("load_components_worker_tag")
                    .build();
            Intrinsics.checkNotNullExpressionValue(workRequest, "Builder(LoadRemainingEve\u2026                 .build()");
            OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest) workRequest;
            // The unique name includes the event id and KEEP applies, so a second request for an
            // event whose load is still pending or running is dropped. Every request shares one
            // tag regardless of event.
            WorkManager.getInstance(_context)
                    .beginUniqueWork("load_components_worker_tag_" + eventId, ExistingWorkPolicy.KEEP, oneTimeWorkRequest)
                    .enqueue();
        } catch (IllegalStateException e) { }
    }

    private final Context _context;

    public ComponentsLoadScheduler(Context context) {
        _context = context;
    }

    @Override
    public final Context getContext() {
        return _context;
    }

    /**
     * Cancels all unfinished WorkManager work, not only component loads, so pending reminders are
     * cancelled too.
     */
    @Override
    public final void cancelAllWork() {
        WorkManager.getInstance(_context).cancelAllWork();
    }
}
