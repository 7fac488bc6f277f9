/*
 * Runs one of four unrelated background jobs behind a single Callable, picked by the kind passed
 * to the constructor, with target and payload cast to whatever the chosen case needs. Kind 0 fills
 * a lazily built value and releases its latch. Kind 1 queues a messaging Intent and starts the
 * app's own messaging service. Kind 2 fetches an inbox thread over REST. Any other kind sets or
 * clears an agenda session reminder. The instance holds nothing beyond its three final fields, so
 * each call() runs its case afresh from them.
 */
package app.tracking;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.WorkManager;

import app.agenda2.AgendaSessionDomainModel;
import app.inbox.model.InboxThreadWithUsersAndMessage;
import app.reminders.AgendaSessionReminderRepository;
import app.schedule.SetReminderForAgendaSessionDomainBody;
import app.storage.AppPreferences;
import app.ui.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.data.mapper.RestModelMapper;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.model.inbox.InboxThreadResponse;
import com.quaderel.domain.agenda.myschedule.usecase.SetReminderForAgendaSessionUseCase;

import lazyinit.Builder;
import messaging.BroadcastProcessor;
import messaging.ServiceLauncher;
import messaging.WakefulLauncher;
import kotlin.Unit;
import optional.BannerOptional;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * One Callable covering several unrelated jobs, chosen by kind. Each case casts target and payload
 * to its own types, so a wrong pairing fails with ClassCastException. In the default case, target
 * and payload swap roles.
 */
public final class BackgroundTask implements Callable {
    /**
     * Role depends on kind: the Builder, Context or RestApiManager for kinds 0 to 2, and the
     * reminder body in the default case.
     */
    public final Object target;
    /**
     * The Callable, message Intent or recipient id list for kinds 0 to 2; in the default case it
     * carries the reminder use case instead.
     */
    public final Object payload;

    /**
     * Selects the case in call(); 0, 1 and 2 are explicit and every other value falls to the
     * reminder case.
     */
    public final int kind;

    /**
     * Stores the arguments unchecked; a mismatched pair fails only when call() casts them.
     */
    public BackgroundTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }


    /**
     * Case 0 returns null. Case 1 returns a delivery status code. Case 2 returns a BannerOptional.
     */
    @Override
    public final Object call() throws java.lang.Exception {
        // Stays null unless case 1 finds a cached or resolved service class name; when null, the
        // service Intent is sent by action and package alone.
        String serviceName = null;

        Object result;
        switch (kind) {
            case 0: {
                Builder this$0 = (Builder) target;
                Callable callable = (Callable) payload;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(callable, "$callable");

                // The latch is counted down in finally so threads waiting on the Builder are
                // released even when the callable throws; the exception still propagates and value
                // keeps whatever it held before.
                try {
                    this$0.value = callable.call();
                } finally {
                    CountDownLatch latch = (CountDownLatch) this$0.latch;
                    if (latch != null) {
                        latch.countDown();
                    }
                }
                return null;
            }

            case 1: {

                Context context = (Context) target;
                Intent messageIntent = (Intent) payload;
                // loads the broadcast processor before the service is started
                Object lock = BroadcastProcessor.lock;
                ServiceLauncher launcher = ServiceLauncher.getInstance();
                launcher.getClass();
                boolean isDebugLoggable = Log.isLoggable("FirebaseMessaging", Log.DEBUG);
                if (isDebugLoggable) {
                    Log.d("FirebaseMessaging", "Starting service");
                }
                ((Queue) launcher.pendingMessages).offer(messageIntent);
                // Restricting the Intent to this app's package means only a service of the app
                // itself can receive the event action.
                Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
                serviceIntent.setPackage(context.getPackageName());
                // Resolution runs under the launcher's lock and its result is cached on the
                // launcher, so concurrent calls don't resolve twice; a failed lookup caches
                // nothing and is retried on the next call.
                synchronized (launcher) {
                    Object cachedName = launcher.serviceClassName;
                    if (((String) cachedName) != null) {
                        serviceName = (String) cachedName;
                    } else {
                        ResolveInfo resolveInfo = context.getPackageManager().resolveService(serviceIntent, 0);
                        ServiceInfo serviceInfo;
                        if (resolveInfo == null || (serviceInfo = resolveInfo.serviceInfo) == null) {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                        } else {
                            // A service resolved from another package, or one with no name, is
                            // logged and not enforced.
                            if (context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                                // Manifest names starting with a dot are relative to the package,
                                // e.g. package com.example with .Svc gives com.example.Svc.
                                if (serviceInfo.name.startsWith(".")) {
                                    launcher.serviceClassName = context.getPackageName() + serviceInfo.name;
                                } else {
                                    launcher.serviceClassName = serviceInfo.name;
                                }
                                serviceName = (String) launcher.serviceClassName;
                            } else {
                                Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                            }
                        }
                    }
                }
                if (serviceName != null) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(serviceName));
                    }
                    serviceIntent.setClassName(context.getPackageName(), serviceName);
                }
                try {
                    ComponentName componentName;
                    // Uses the wakeful path when the launcher reports wake lock permission,
                    // otherwise a plain startService that may be deferred.
                    if (launcher.hasWakeLockPermission(context)) {
                        componentName = WakefulLauncher.startWakefulService(context, serviceIntent);
                    } else {
                        componentName = context.startService(serviceIntent);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }
                    // Return codes: -1 means the service was started, 404 that no component
                    // matched, 401 a SecurityException, and 402 an IllegalStateException such as a
                    // start refused while the app is in the background.
                    if (componentName != null) {
                        return -1;
                    }
                    Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                    return 404;
                } catch (SecurityException e) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                    return 401;
                } catch (IllegalStateException e2) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e2);
                    return 402;
                }
            }

            case 2: {
                RestApiManager this$0 = (RestApiManager) target;
                List<Integer> recipientsIds = (List<Integer>) payload;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(recipientsIds, "$recipientsIds");

                // The request is executed on the calling thread; a null body yields an empty
                // BannerOptional rather than an exception, while errors thrown by execute()
                // propagate out of call().
                InboxThreadResponse responseBody = (InboxThreadResponse) this$0.checkInboxThreads((List) recipientsIds).execute().body();

                BannerOptional optional;

                if (responseBody != null) {

                    InboxThreadWithUsersAndMessage msg = RestModelMapper.INSTANCE.toInboxThreadAggregate(responseBody);

                    optional = new BannerOptional(msg);
                } else {
                    optional = new BannerOptional(null);
                }
                return optional;
            }


            default: {
                // Here target and payload are swapped: target is the reminder body and payload the
                // use case.
                SetReminderForAgendaSessionDomainBody domainBody = (SetReminderForAgendaSessionDomainBody) target;
                SetReminderForAgendaSessionUseCase this$0 = (SetReminderForAgendaSessionUseCase) payload;

                Intrinsics.checkNotNullParameter(domainBody, "$domainBody");
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                AgendaSessionDomainModel session = domainBody.session;
                AgendaSessionReminderRepository repository = this$0.agendaSessionReminderRepository;

                // A non-null delay schedules the reminder with that value; null takes the branch
                // that removes the reminder.
                Long minutesBeforeStart = domainBody.delayFromStart;

                if (minutesBeforeStart != null) {
                    long id = minutesBeforeStart.longValue();

                    repository.scheduleAgendaSessionReminder(domainBody.event, session, id);
                } else {


                    // Clearing undoes both records by session id: for session 42 it cancels work
                    // tagged agenda_reminder_42 and removes the preference key
                    // _agenda_reminder_key-42.
                    int sessionId = session.sessionId;
                    String workTag = "agenda_reminder_" + sessionId;

                    WorkManager.getInstance(repository.getContext()).cancelAllWorkByTag(workTag);

                    String prefKey = "_agenda_reminder_key" + '-' + sessionId;

                    SharedPreferences prefs = ((AppPreferences) repository.getPreferences()).preferences;

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.remove(prefKey);
                    // commit() writes synchronously, so the key is already removed from storage
                    // when call() returns Unit.
                    editor.commit();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
