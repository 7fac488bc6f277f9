/*
 * Runs one of many small deferred jobs and chooses the job by an integer type code that is fixed
 * at construction. Each job reads its two object slots, target and argument, by casting them to
 * the types that job expects. A wrong pairing of code and objects fails with a ClassCastException
 * only when run() executes. The jobs cover four areas: messenger IPC connection setup and
 * timeouts; service broker connection and sign-in; analytics and upload startup, run on a worker
 * thread; and task continuations and listener dispatch. A few text-field listener cleanups are
 * also included. Any code the switch does not list runs target as a Runnable while holding a
 * shared lock.
 */
package app.runner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.internal.measurement.x6_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.google.android.gms.internal.measurement.zzcl;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.RuntimeExecutionException;

import checks.Checks;

import api.internal.ClientHolder;
import api.internal.ConnectionState;
import apimanager.DialogCallback;
import apimanager.FailedConnection;
import apimanager.FcmServiceModule;
import apimanager.InjectorImpl2;
import apimanager.LifecycleHolder;
import apimanager.LifecycleHost;

import common.AccountAccessor;
import common.AccountAccessorStub;
import common.ErrorMessages;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import measurement.AnalyticsContext;
import measurement.AnalyticsController;
import measurement.AnalyticsEvent;
import measurement.AppInitializer;
import measurement.AppTaskRunner;
import measurement.ConsentRecord;
import measurement.ConsentSettings;
import measurement.EventDispatcher;
import measurement.EventLogStore;
import measurement.EventLogger;
import measurement.EventStore;
import measurement.FeatureFlag;
import measurement.Flags;
import measurement.InitParams;
import measurement.JobScheduler;
import measurement.LifecycleTracker;
import measurement.ListenerRegistry;
import measurement.MeasurementLogger;
import measurement.MeasurementPreferences;
import measurement.MeasurementService;
import measurement.MeasurementUtils;
import measurement.MetadataSource;
import measurement.RemoteMeasurementService;
import measurement.ReportStore;
import measurement.Scheduler;
import measurement.ScreenEvent;
import measurement.ScreenTracker;
import measurement.ServiceConnectionHandler;
import measurement.SessionManager;
import measurement.SessionTimer;
import measurement.StringPreference;
import measurement.TimeStore;
import measurement.UploadManager;
import measurement.UploadScheduler;

import events.JalveTecPhotoViewerFragmentTag;

import textfield.BookingFragmentTag;
import textfield.ClearTextDelegate;
import textfield.DropdownMenuDelegate;
import textfield.EndIconListener;
import textfield.PopupStateHandler;

import tasks.CallbackHandler;
import tasks.CompleteListener;
import tasks.CompletionCallback;
import tasks.ContinuationListener;
import tasks.DirectExecutor;
import com.google.android.gms.tasks.OnFailureListener;
import tasks.PendingTask;
import tasks.ResultContinuation;
import com.google.android.gms.tasks.OnSuccessListener;
import tasks.TaskCallback;
import tasks.TaskExecutors;
import tasks.TaskImpl;

import availability.ApiAvailabilityHelper;
import callbacks.RunnableCallback;
import clients.ApiClient;
import handlers.ResultHandler;
import ipc.Builder;
import locks.SharedLock;
import threads.ThreadUtils;
import time.DefaultClock;
import websocket.WebSocketClient;
import wrappers.ContextWrappers;

/**
 * Carries no state beyond its three final fields, so one instance can be posted or executed more
 * than once and repeats the same job each time.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 28 have their own cases, and any other value falls
     * through to runSynchronized().
     */
    public final int taskType;
    /**
     * Each branch gives target and argument their own meaning. For code 12, target is the service
     * and argument is the queued Runnable. For codes 17 to 19, target is the finished task and
     * argument is the TaskCallback.
     */
    public final Object target;
    public final Object argument;

    /**
     * Takes (type, target, argument). The constructor further down takes (argument, target, type)
     * and fills the same fields, so callers must match the parameter order exactly.
     */
    public TaskRunnable(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Code 1 uses this as a timeout. It fails a pending request only if that request is still in
     * the connection's table.
     */
    private void timeoutRequest() {
        MessengerConnection connection = (MessengerConnection) this.target;
        int requestId = ((PendingRequest) this.argument).requestId;
        // The lookup and removal run under the connection's monitor, the same lock case 0 holds
        // while it changes connection state. This stops a response and a timeout from both
        // completing one request.
        synchronized (connection) {
            PendingRequest request = (PendingRequest) connection.pendingRequests.get(requestId);
            // A null entry means the request already finished or was removed, so a late timeout
            // does nothing.
            if (request != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                connection.pendingRequests.remove(requestId);
                request.fail(new zzt("Timed out waiting for response", null));
                // Runs only after the removal, so that stopIfIdle sees the table without this
                // request.
                connection.stopIfIdle();
            }
        }
    }

    /**
     * Code 17 delivers completion. The listener field is read and called while holding the
     * delegate's monitor, and a null listener means nothing is called.
     */
    private void notifyComplete() {
        synchronized (((TaskCallback) this.argument).delegate) {
            Object listener = ((TaskCallback) this.argument).listener;
            if ((CompleteListener) listener != null) {
                ((CompleteListener) listener).onComplete((PendingTask) this.target);
            }
        }
    }

    /**
     * Code 18 delivers failure to an OnFailureListener, using the same lock and null-listener rule
     * as notifyComplete.
     */
    private void notifyFailure() {
        synchronized (((TaskCallback) this.argument).delegate) {
            Object listener = ((TaskCallback) this.argument).listener;
            if ((OnFailureListener) listener != null) {
                OnFailureListener failureListener = (OnFailureListener) listener;
                Exception exception = ((PendingTask) this.target).getException();
                // A failure notification requires the finished task to carry an exception. A null
                // exception stops here before the listener sees it.
                Checks.checkNotNull(exception);
                failureListener.onFailure(exception);
            }
        }
    }

    /**
     * Code 19 passes the task's getResult() value to an OnSuccessListener, under the same lock and
     * null rule.
     */
    private void notifySuccess() {
        synchronized (((TaskCallback) this.argument).delegate) {
            Object listener = ((TaskCallback) this.argument).listener;
            if ((OnSuccessListener) listener != null) {
                ((OnSuccessListener) listener).onSuccess(((PendingTask) this.target).getResult());
            }
        }
    }

    /**
     * Default branch. target must be a Runnable, and its run() executes while holding
     * SharedLock.LOCK, so these jobs never overlap with other code that takes that lock.
     */
    private void runSynchronized() {
        synchronized (SharedLock.LOCK) {
            ((Runnable) this.target).run();
        }
    }

    @Override
    public final void run() {
        // Each case ends with return, so exactly one branch runs per call and none falls through.
        switch (this.taskType) {
            // Code 0 handles a bound service binder. target is the MessengerConnection and
            // argument is the IBinder, which may be null.
            case 0: {
                MessengerConnection connection = (MessengerConnection) this.target;
                IBinder binder = (IBinder) this.argument;
                synchronized (connection) {
                    // A null binder fails the connection with reason 0 and does not queue the
                    // connection task.
                    if (binder == null) {
                        connection.fail(0, "Null service connection");
                    } else {
                        // Wrapping the binder can throw RemoteException. In that case the
                        // connection fails and the method returns before the state changes.
                        try {
                            connection.messenger = new Builder(binder);
                        } catch (RemoteException remoteException) {
                            connection.fail(0, remoteException.getMessage());
                            return;
                        }
                        // state is set to 2 only after the messenger exists, and the follow-up
                        // ConnectionTask is queued after that on the client's executor. The task
                        // therefore finds both the messenger and the new state in place.
                        connection.state = 2;
                        ((ScheduledExecutorService) connection.client.executor).execute(new ConnectionTask(connection, 0));
                    }
                }
                return;
            }
            // Code 1 is the request timeout. argument is the PendingRequest, and its requestId is
            // the key into the connection table.
            case 1: {
                this.timeoutRequest();
                return;
            }
            // Code 2 handles the broker connection result. target is the ConnectionResult and
            // argument is the FcmServiceModule for one API key.
            case 2: {
                FcmServiceModule callback = (FcmServiceModule) this.argument;
                ConnectionState connectionState = (ConnectionState) callback.manager.apiMap.get(callback.apiKey);
                // If the API key no longer has a ConnectionState in the manager's map, the result
                // is dropped.
                if (connectionState != null) {
                    ConnectionResult result = (ConnectionResult) this.target;
                    // On success brokerConnected becomes true. Case 4 checks this flag, so
                    // whichever of case 2 and case 4 runs second is the one that calls
                    // getRemoteService for clients that need sign-in.
                    if (result.c()) {
                        callback.brokerConnected = true;
                        // Clients that need sign-in wait for the accountAccessor that case 4
                        // stores. If it is still null here, case 4 makes the call later.
                        if (callback.client.requiresSignIn()) {
                            if (callback.brokerConnected) {
                                AccountAccessor accessor = callback.accountAccessor;
                                if (accessor != null) {
                                    callback.client.getRemoteService(accessor, callback.scopes);
                                }
                            }
                        } else {
                            // Clients that need no sign-in request the service at once with a null
                            // accessor and their own scopes. A SecurityException disconnects the
                            // client and reports a new ConnectionResult(10) to the connection
                            // state.
                            try {
                                ApiClient client = callback.client;
                                client.getRemoteService(null, client.getScopes());
                            } catch (SecurityException securityException) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", securityException);
                                callback.client.disconnect("Failed to get service from broker.");
                                connectionState.onConnectionFailed(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        connectionState.onConnectionFailed(result, null);
                    }
                }
                return;
            }
            // Code 3 notifies a holder's listener through a RunnableCallback. If the holder's
            // listener is null, notifyListener is not called.
            case 3: {
                ClientHolder holder = (ClientHolder) this.target;
                RunnableCallback notifier = (RunnableCallback) this.argument;
                Object listener = holder.listener;
                if (listener == null) {
                    notifier.getClass();
                } else {
                    try {
                        // A RuntimeException from the listener is rethrown unchanged after the
                        // notifier is touched, so it still reaches the executor.
                        notifier.notifyListener(listener);
                    } catch (RuntimeException runtimeException) {
                        notifier.getClass();
                        throw runtimeException;
                    }
                }
                return;
            }
            // Code 4 handles the sign-in response. target is the response object and argument is
            // the coordinator that holds the module callback, the scopes and the sign-in client.
            case 4: {
                InjectorImpl2 coordinator = (InjectorImpl2) this.argument;
                zak response = (zak) this.target;
                ConnectionResult connectionResult = response.c;
                if (connectionResult.c()) {
                    zav resolveResponse = response.d;
                    Checks.checkNotNull(resolveResponse);
                    ConnectionResult resolveResult = resolveResponse.d;
                    // When the outer result succeeds but the nested resolve result does not, the
                    // callback gets the nested result. The sign-in client disconnects, and the
                    // method returns before the shared disconnect further down.
                    if (!resolveResult.c()) {
                        String resultText = String.valueOf(resolveResult);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText),
                                exception);
                        coordinator.callback.onSignInFailed(resolveResult);
                        coordinator.signInClient.disconnect();
                        return;
                    }
                    FcmServiceModule callback = coordinator.callback;
                    IBinder binder = resolveResponse.c;
                    AccountAccessor accessor = null;
                    // An in-process binder whose local interface is already an AccountAccessor is
                    // used directly. Any other binder is wrapped in AccountAccessorStub. A null
                    // binder leaves the accessor null.
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        accessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface : new AccountAccessorStub(binder);
                    }
                    callback.getClass();
                    Set scopes;
                    // Both the accessor and the coordinator's scopes must be non-null. Otherwise
                    // the callback fails with ConnectionResult(4). When they are set,
                    // getRemoteService runs only if case 2 already marked the broker connected.
                    if (accessor != null && (scopes = coordinator.scopes) != null) {
                        callback.accountAccessor = accessor;
                        callback.scopes = scopes;
                        if (callback.brokerConnected) {
                            callback.client.getRemoteService(accessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        callback.onSignInFailed(new ConnectionResult(4));
                    }
                } else {
                    coordinator.callback.onSignInFailed(connectionResult);
                }
                // Every path through case 4 disconnects the sign-in client, either here or in the
                // early return.
                coordinator.signInClient.disconnect();
                return;
            }
            // Code 5 resolves a failed connection, and only while the LifecycleHolder is started.
            // A stopped holder makes the job do nothing.
            case 5: {
                if (((LifecycleHolder) this.argument).started) {
                    ConnectionResult result = ((FailedConnection) this.target).result;
                    // When result.b() is true, the result's PendingIntent is sent to
                    // GoogleApiActivity with the failing client id. notify_manager is false and
                    // the request code is 1, so the outcome comes back to the host's activity
                    // result.
                    if (result.b()) {
                        LifecycleCallback lifecycle = (LifecycleHolder) this.argument;
                        LifecycleHost host = lifecycle.a;
                        Activity activity = lifecycle.b();
                        PendingIntent resolution = result.d;
                        Checks.checkNotNull(resolution);
                        int clientId = ((FailedConnection) this.target).clientId;
                        Intent intent = new Intent(activity, GoogleApiActivity.class);
                        intent.putExtra("pending_intent", resolution);
                        intent.putExtra("failing_client_id", clientId);
                        intent.putExtra("notify_manager", false);
                        host.startActivityForResult(intent, 1);
                    } else {
                        // Otherwise the availability helper decides: an error code that has a
                        // resolution intent gets the standard error dialog fragment.
                        LifecycleHolder holder = (LifecycleHolder) this.argument;
                        if (holder.apiAvailability.getErrorResolutionIntent(holder.b(), null, result.c) != null) {
                            ApiAvailabilityHelper availability = holder.apiAvailability;
                            Activity activity = holder.b();
                            availability.showErrorDialogFragment(activity, holder.a, result.c, holder);
                        } else if (result.c == 18) {
                            ApiAvailabilityHelper availability = holder.apiAvailability;
                            Activity activity = holder.b();
                            availability.getClass();
                            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
                            bar.setIndeterminate(true);
                            bar.setVisibility(View.VISIBLE);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setView(bar);
                            builder.setMessage(ErrorMessages.getMessage(18, activity));
                            builder.setPositiveButton("", null);
                            AlertDialog dialog = builder.create();
                            ApiAvailabilityHelper.showDialogFragment(activity, dialog, "GooglePlayServicesUpdatingDialog", holder);
                            ApiAvailabilityHelper updateAvailability = holder.apiAvailability;
                            Context applicationContext = holder.b().getApplicationContext();
                            DialogCallback dialogCallback = new DialogCallback(this, dialog);
                            updateAvailability.getClass();
                            ApiAvailabilityHelper.registerUpdateReceiver(applicationContext, dialogCallback);
                        } else {
                            // For any other code, the stored failedConnection is cleared first,
                            // and then the error is reported for the failing client id.
                            int clientId = ((FailedConnection) this.target).clientId;
                            holder.failedConnection.set(null);
                            holder.onConnectionError(result, clientId);
                        }
                    }
                }
                return;
            }
            // Code 6 drives a session timer. prepare() runs on every entry. If run() is entered on
            // the main thread, the same runnable is posted through the runner's scheduler instead
            // of doing the work.
            case 6: {
                ((AppTaskRunner) this.target).prepare();
                if (ThreadUtils.isMainThread()) {
                    ((AppTaskRunner) this.target).getScheduler().post(this);
                } else {
                    // This is a read-then-clear of scheduledTime. If it was 5000, it becomes 0 and
                    // runTask runs once. A repeat run with nothing rescheduled sees 0 and skips.
                    boolean scheduled = ((SessionTimer) this.argument).scheduledTime != 0L;
                    ((SessionTimer) this.argument).scheduledTime = 0L;
                    if (scheduled) {
                        ((SessionTimer) this.argument).runTask();
                    }
                }
                return;
            }
            // Code 7 is analytics startup. target is InitParams and argument is the runtime. The
            // job must run on the scheduler's worker thread, because checkOnWorkerThread stops it
            // otherwise.
            case 7: {
                AnalyticsEvent runtime = (AnalyticsEvent) this.argument;
                InitParams params = (InitParams) this.target;
                Scheduler scheduler = runtime.scheduler;
                // The four new components are created and initialized before they are stored on
                // the runtime. The steps that follow read them through the runtime fields.
                AnalyticsEvent.checkInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                AnalyticsContext config = runtime.config;
                ((AnalyticsEvent) config.runtime).getClass();
                AppInitializer appInitializer = new AppInitializer(runtime);
                appInitializer.initializeComponent();
                runtime.appInitializer = appInitializer;
                SessionManager sessionManager = new SessionManager(runtime, params.versionCode);
                sessionManager.initialize();
                runtime.sessionManager = sessionManager;
                EventLogStore eventLogStore = new EventLogStore(runtime);
                eventLogStore.initialize();
                runtime.eventLogStore = eventLogStore;
                ScreenTracker screenTracker = new ScreenTracker(runtime);
                screenTracker.initialize();
                runtime.screenTracker = screenTracker;
                // utils, preferences and the session manager each initialize once. A second pass
                // over the same object throws "Can't initialize twice", and each one reports
                // onComponentInitialized to the runtime counter.
                MeasurementUtils utils = runtime.utils;
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.initializeUtils();
                ((AnalyticsEvent) utils.runtime).onComponentInitialized();
                utils.initialized = true;
                MeasurementPreferences preferences = runtime.preferences;
                if (preferences.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                preferences.loadPreferences();
                ((AnalyticsEvent) preferences.runtime).onComponentInitialized();
                preferences.initialized = true;
                SessionManager currentSessionManager = runtime.sessionManager;
                if (currentSessionManager.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                currentSessionManager.loadAppIds();
                ((AnalyticsEvent) currentSessionManager.runtime).onComponentInitialized();
                currentSessionManager.initialized = true;
                MeasurementLogger log = runtime.log;
                AnalyticsEvent.checkInitialized(log);
                config.getVersion();
                Long version = 42097L;
                EventLogger info = log.info;
                info.logWithArg(version, "App measurement initialized, version");
                AnalyticsEvent.checkInitialized(log);
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                // The debug-mode hint is logged only when no custom app id is set. A debug app
                // gets the disable command, and other apps get the enable command with their
                // package name appended. An empty package name prints the command without it.
                String packageName = sessionManager.getAppPackage();
                if (TextUtils.isEmpty(runtime.customAppId)) {
                    if (utils.isDebugApp(packageName)) {
                        AnalyticsEvent.checkInitialized(log);
                        info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        AnalyticsEvent.checkInitialized(log);
                        String packageText = String.valueOf(packageName);
                        info.log(packageText.length() != 0
                                ? "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                .concat(packageText)
                                : new String("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "));
                    }
                }
                AnalyticsEvent.checkInitialized(log);
                log.debug.log("Debug-level message logging enabled");
                // Compares the expected component count with the atomic counter that
                // onComponentInitialized advances. If expected is 8 and initialized is 7, both
                // numbers go to the error log, but startup goes on.
                int expectedComponents = runtime.expectedComponents;
                AtomicInteger initializedComponents = runtime.initializedComponents;
                if (expectedComponents != initializedComponents.get()) {
                    AnalyticsEvent.checkInitialized(log);
                    Integer expectedCount = runtime.expectedComponents;
                    Integer initializedCount = initializedComponents.get();
                    log.error.logWithArgs(expectedCount, "Not all components initialized", initializedCount);
                }
                runtime.initialized = true;
                zzcl initParams = params.parameters;
                Scheduler workerScheduler = runtime.scheduler;
                AnalyticsEvent.checkInitialized(workerScheduler);
                workerScheduler.checkOnWorkerThread();
                MeasurementPreferences prefs = runtime.preferences;
                AnalyticsEvent.checkNotNull(prefs);
                ConsentSettings consent = prefs.getConsent();
                prefs.checkOnWorkerThread();
                // consent_source defaults to 100 when it was never stored.
                int consentSource = prefs.getPreferences().getInt("consent_source", 100);
                AnalyticsContext settingsConfig = runtime.config;
                Boolean adStorage = settingsConfig.getBoolean("google_analytics_default_allow_ad_storage");
                Boolean analyticsStorage = settingsConfig.getBoolean("google_analytics_default_allow_analytics_storage");
                long startTime = runtime.startTime;
                AnalyticsController controller = runtime.controller;
                int source;
                ConsentSettings initialConsent;
                // Manifest defaults win when at least one storage default is present and prefs
                // allow an override at priority -10. For example, ad storage true and analytics
                // unset gives ConsentSettings(true, null) with source -10.
                if (adStorage == null && analyticsStorage == null || !prefs.canOverrideConsent(-10)) {
                    boolean noAppId = TextUtils.isEmpty(runtime.getSessionManager().getGmpAppId());
                    ConsentSettings defaultConsent = ConsentSettings.DEFAULT;
                    source = 30;
                    // When a GMP app id exists and the stored source is one of the listed values,
                    // the default consent is set at once with source -10. Nothing further is
                    // applied here.
                    if (!noAppId && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                        AnalyticsEvent.checkComponentInitialized(controller);
                        controller.setConsent(defaultConsent, -10, startTime);
                        initialConsent = null;
                        source = 100;
                    } else {
                        ((a7_2) z6_2.c.a.a()).getClass();
                        // Otherwise consent can come from the init parameters bundle, but only if
                        // priority 30 may override. A bundle equal to the default is dropped, so
                        // source 30 is kept only when it differs from the default.
                        if ((!settingsConfig.isFlagEnabled(null, Flags.consentOverride) || TextUtils.isEmpty(runtime.getSessionManager().getGmpAppId())) && initParams != null) {
                            Bundle consentBundle = initParams.t;
                            if (consentBundle != null && prefs.canOverrideConsent(30)) {
                                initialConsent = ConsentSettings.fromBundle(consentBundle);
                                if (initialConsent.equals(defaultConsent)) {
                                    initialConsent = null;
                                    source = 100;
                                }
                            } else {
                                initialConsent = null;
                                source = 100;
                            }
                        } else {
                            initialConsent = null;
                            source = 100;
                        }
                    }
                } else {
                    initialConsent = new ConsentSettings(adStorage, analyticsStorage);
                    source = -10;
                }
                // A chosen consent is recorded with its source and the start time. It then
                // replaces the stored consent that applyConsent receives below.
                if (initialConsent != null) {
                    AnalyticsEvent.checkComponentInitialized(controller);
                    controller.setConsent(initialConsent, source, startTime);
                    consent = initialConsent;
                }
                AnalyticsEvent.checkComponentInitialized(controller);
                controller.applyConsent(consent);
                TimeStore firstOpenTime = prefs.firstOpenTime;
                long firstOpen = firstOpenTime.get();
                MeasurementLogger measurementLog = runtime.log;
                // A first-open time of 0 means it was never stored, so the startup time is
                // persisted once.
                if (firstOpen == 0L) {
                    AnalyticsEvent.checkInitialized(measurementLog);
                    Long openTime = startTime;
                    measurementLog.verbose.logWithArg(openTime, "Persisting first open");
                    firstOpenTime.set(startTime);
                }
                AnalyticsEvent.checkComponentInitialized(controller);
                ConsentRecord consentRecord = controller.consentRecord;
                // An enabled consent record that is due clears the cached value in the runtime's
                // preferences.
                if (consentRecord.isEnabled() && consentRecord.isDue()) {
                    MeasurementPreferences recordPreferences = consentRecord.runtime.preferences;
                    AnalyticsEvent.checkNotNull(recordPreferences);
                    recordPreferences.cachedValue.set(null);
                }
                boolean enabled = runtime.isEnabled();
                MeasurementUtils measurementUtils = runtime.utils;
                // When measurement is disabled but collection is enabled, each missing permission,
                // receiver or service is logged, followed by a final line saying uploading is not
                // possible.
                if (!enabled) {
                    if (runtime.isCollectionEnabled()) {
                        AnalyticsEvent.checkNotNull(measurementUtils);
                        if (!measurementUtils.hasPermission("android.permission.INTERNET")) {
                            AnalyticsEvent.checkInitialized(measurementLog);
                            measurementLog.error.log("App is missing INTERNET permission");
                        }
                        if (!measurementUtils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            AnalyticsEvent.checkInitialized(measurementLog);
                            measurementLog.error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context context = runtime.context;
                        // The receiver and service checks are skipped for instant apps and when
                        // the config says to skip them.
                        if (!ContextWrappers.packageManager(context).isInstantApp() && !settingsConfig.skipsServiceCheck()) {
                            if (!MeasurementUtils.isReceiverEnabled(context)) {
                                AnalyticsEvent.checkInitialized(measurementLog);
                                measurementLog.error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!MeasurementUtils.isServiceEnabled(context)) {
                                AnalyticsEvent.checkInitialized(measurementLog);
                                measurementLog.error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        AnalyticsEvent.checkInitialized(measurementLog);
                        measurementLog.error.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    // Runs when measurement is enabled. The labelled block is skipped only when
                    // both the GMP and the AdMob app ids are empty.
                    boolean noGmpAppId = TextUtils.isEmpty(runtime.getSessionManager().getGmpAppId());
                    StringPreference appInstanceId = prefs.appInstanceId;
                    appIdCheck: {
                        if (noGmpAppId) {
                            SessionManager idSource = runtime.getSessionManager();
                            idSource.checkInitialized();
                            if (TextUtils.isEmpty(idSource.admobAppId)) {
                                break appIdCheck;
                            }
                        }
                        AnalyticsEvent.checkNotNull(measurementUtils);
                        String gmpAppId = runtime.getSessionManager().getGmpAppId();
                        prefs.checkOnWorkerThread();
                        String storedGmpAppId = prefs.getPreferences().getString("gmp_app_id", null);
                        SessionManager admobSource = runtime.getSessionManager();
                        admobSource.checkInitialized();
                        String admobAppId = admobSource.admobAppId;
                        prefs.checkOnWorkerThread();
                        String storedAdmobAppId = prefs.getPreferences().getString("admob_app_id", null);
                        measurementUtils.getClass();
                        // If either stored id differs from the current one, all preferences are
                        // wiped. The measurement-enabled flag survives the wipe, because it is
                        // read before the clear and written back afterwards.
                        if (MeasurementUtils.hasAppIdChanged(gmpAppId, storedGmpAppId, admobAppId, storedAdmobAppId)) {
                            AnalyticsEvent.checkInitialized(measurementLog);
                            measurementLog.info.log("Rechecking which service to use due to a GMP App Id change");
                            prefs.checkOnWorkerThread();
                            Boolean measurementEnabled = prefs.getMeasurementEnabled();
                            SharedPreferences.Editor clearEditor = prefs.getPreferences().edit();
                            clearEditor.clear();
                            clearEditor.apply();
                            if (measurementEnabled != null) {
                                prefs.setMeasurementEnabled(measurementEnabled);
                            }
                            // After an id change, the local store is reset and the service
                            // connection is dropped and reset. The first-open time restarts at
                            // startup time and the app instance id is cleared.
                            runtime.getLocalStore().reset();
                            runtime.screenTracker.disconnect();
                            runtime.screenTracker.resetService();
                            firstOpenTime.set(startTime);
                            appInstanceId.set(null);
                        }
                        // The current ids are always written back, so the next startup compares
                        // against them.
                        String newGmpAppId = runtime.getSessionManager().getGmpAppId();
                        prefs.checkOnWorkerThread();
                        SharedPreferences.Editor editor = prefs.getPreferences().edit();
                        editor.putString("gmp_app_id", newGmpAppId);
                        editor.apply();
                        SessionManager newAdmobSource = runtime.getSessionManager();
                        newAdmobSource.checkInitialized();
                        String newAdmobAppId = newAdmobSource.admobAppId;
                        prefs.checkOnWorkerThread();
                        SharedPreferences.Editor editor2 = prefs.getPreferences().edit();
                        editor2.putString("admob_app_id", newAdmobAppId);
                        editor2.apply();
                    }
                    // Without analytics storage consent the app instance id is cleared before the
                    // controller caches it.
                    if (!prefs.getConsent().isAnalyticsStorageGranted()) {
                        appInstanceId.set(null);
                    }
                    AnalyticsEvent.checkComponentInitialized(controller);
                    String instanceId = appInstanceId.get();
                    controller.cachedAppInstanceId.set(instanceId);
                    ((x6_2) w6_2.c.a.a()).getClass();
                    // When the rollout flag is on and the remote config class cannot be loaded,
                    // any stored active rollouts are logged and cleared.
                    if (settingsConfig.isFlagEnabled(null, Flags.rolloutCheck)) {
                        AnalyticsEvent.checkNotNull(measurementUtils);
                        try {
                            ((AnalyticsEvent) measurementUtils.runtime).context.getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException classNotFoundException) {
                            StringPreference activeRollouts = prefs.activeRollouts;
                            if (!TextUtils.isEmpty(activeRollouts.get())) {
                                AnalyticsEvent.checkInitialized(measurementLog);
                                measurementLog.warning.log("Remote config removed with active feature rollouts");
                                activeRollouts.set(null);
                            }
                        }
                    }
                    // With no app id of either kind, startup is marked done and returns before the
                    // controller and service work.
                    if (TextUtils.isEmpty(runtime.getSessionManager().getGmpAppId())) {
                        SessionManager finalSource = runtime.getSessionManager();
                        finalSource.checkInitialized();
                        if (TextUtils.isEmpty(finalSource.admobAppId)) {
                            prefs.startupDone.set(true);
                            return;
                        }
                    }
                    boolean collectionEnabled = runtime.isCollectionEnabled();
                    SharedPreferences sharedPreferences = prefs.sharedPreferences;
                    // The deferred-collection flag is written only if preferences lack the key and
                    // the config has no collection setting. It stores the inverse of
                    // collectionEnabled.
                    if ((sharedPreferences == null ? true : !sharedPreferences.contains("deferred_analytics_collection")) && !settingsConfig.hasCollectionSetting()) {
                        prefs.setDeferredCollection(!collectionEnabled);
                    }
                    if (collectionEnabled) {
                        AnalyticsEvent.checkComponentInitialized(controller);
                        controller.startCollection();
                    }
                    // Resets the session tracker and asks for the app instance id. It then queues
                    // a ServiceTask carrying fresh app info and the stored default parameters
                    // bundle.
                    LifecycleTracker lifecycleTracker = runtime.lifecycleTracker;
                    AnalyticsEvent.checkComponentInitialized(lifecycleTracker);
                    lifecycleTracker.sessionTracker.reset();
                    runtime.getScreenTracker().fetchAppInstanceId(new AtomicReference<>());
                    ScreenTracker serviceTracker = runtime.getScreenTracker();
                    Bundle bundle = prefs.defaultParameters.toBundle();
                    serviceTracker.checkOnWorkerThread();
                    serviceTracker.checkInitialized();
                    zzp appInfo = serviceTracker.createAppInfo(false);
                    serviceTracker.runOrQueue(new ServiceTask(serviceTracker, appInfo, bundle, 11, 0));
                }
                prefs.startupDone.set(true);
                return;
            }
            // Code 8 applies a conditional property after checkStarted. When property.d.b() is
            // null the property is removed, and otherwise it is set.
            case 8: {
                EventDispatcher dispatcher = (EventDispatcher) this.argument;
                dispatcher.service.checkStarted();
                zzab property = (zzab) this.target;
                if (property.d.b() == null) {
                    MeasurementService service = dispatcher.service;
                    service.getClass();
                    String appId = property.a;
                    Checks.checkNotNull(appId);
                    // Nothing happens when the service has no app info for the property's app id.
                    zzp appInfo = service.getAppInfo(appId);
                    if (appInfo != null) {
                        service.removeConditionalProperty(property, appInfo);
                    }
                } else {
                    MeasurementService service = dispatcher.service;
                    service.getClass();
                    String appId = property.a;
                    Checks.checkNotNull(appId);
                    zzp appInfo = service.getAppInfo(appId);
                    if (appInfo != null) {
                        service.setConditionalProperty(property, appInfo);
                    }
                }
                return;
            }
            // Code 9 forwards the Boolean in target to setMeasurementEnabled with true as its
            // second argument.
            case 9: {
                ((AnalyticsController) this.argument).setMeasurementEnabled((Boolean) this.target, true);
                return;
            }
            // Code 10 sends the current screen to the remote service. A missing service or a
            // RemoteException is only logged.
            case 10: {
                ScreenTracker screenTracker = (ScreenTracker) this.argument;
                RemoteMeasurementService service = screenTracker.service;
                if (service == null) {
                    MeasurementLogger log = ((AnalyticsEvent) screenTracker.runtime).log;
                    AnalyticsEvent.checkInitialized(log);
                    log.error.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenEvent screenEvent = (ScreenEvent) this.target;
                        // A null ScreenEvent sends id 0 with a null name and class, together with
                        // the package name.
                        if (screenEvent == null) {
                            service.setCurrentScreen(0L, null, null, ((AnalyticsEvent) screenTracker.runtime).context.getPackageName());
                        } else {
                            service.setCurrentScreen(screenEvent.screenId, screenEvent.screenName, screenEvent.screenClass, ((AnalyticsEvent) screenTracker.runtime).context.getPackageName());
                        }
                        // recordServiceCall runs only after setCurrentScreen returns without
                        // throwing.
                        screenTracker.recordServiceCall();
                    } catch (RemoteException remoteException) {
                        MeasurementLogger log = ((AnalyticsEvent) screenTracker.runtime).log;
                        AnalyticsEvent.checkInitialized(log);
                        log.error.logWithArg(remoteException, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            // Code 11 passes the disconnected ComponentName and the handler's client to
            // ScreenTracker.onServiceDisconnected.
            case 11: {
                ScreenTracker.onServiceDisconnected(((ServiceConnectionHandler) this.argument).client, (ComponentName) this.target);
                return;
            }
            // Code 12 queues a Runnable on the started service from the worker thread. The list is
            // created on first use, and processPendingTasks runs right after each add.
            case 12: {
                MeasurementService service = (MeasurementService) this.target;
                service.checkStarted();
                Runnable runnable = (Runnable) this.argument;
                service.getScheduler().checkOnWorkerThread();
                if (service.pendingTasks == null) {
                    service.pendingTasks = new ArrayList<>();
                }
                service.pendingTasks.add(runnable);
                service.processPendingTasks();
                return;
            }
            // Code 13 sets the controller's event interceptor on the worker thread.
            case 13: {
                AnalyticsController controller = ((AppMeasurementDynamiteService) this.argument).a.controller;
                AnalyticsEvent.checkComponentInitialized(controller);
                com.google.android.gms.internal.measurement.h3_2 interceptor = (com.google.android.gms.internal.measurement.h3_2) this.target;
                controller.checkOnWorkerThread();
                controller.checkInitialized();
                // A different non-null interceptor is accepted only while none is set, and
                // otherwise checkState fails with "EventInterceptor already set.". Passing the
                // same instance again, or null, is always accepted, and null clears it.
                if (interceptor != null) {
                    com.google.android.gms.internal.measurement.h3_2 current = controller.eventInterceptor;
                    if (interceptor != current) {
                        Checks.checkState("EventInterceptor already set.", current == null);
                    }
                }
                controller.eventInterceptor = interceptor;
                return;
            }
            // Code 14 builds the upload components in order. The metadata source must be non-null
            // before it is copied into the config.
            case 14: {
                MeasurementService service = (MeasurementService) this.argument;
                service.getScheduler().checkOnWorkerThread();
                service.listenerRegistry = new ListenerRegistry(service);
                UploadManager uploadManager = new UploadManager(service);
                uploadManager.initialize();
                service.uploadManager = uploadManager;
                AnalyticsContext config = service.getConfig();
                MetadataSource metadataSource = service.metadataSource;
                Checks.checkNotNull(metadataSource);
                config.metadataSource = metadataSource;
                UploadScheduler uploadScheduler = new UploadScheduler(service);
                uploadScheduler.initialize();
                service.uploadScheduler = uploadScheduler;
                JobScheduler jobScheduler = new JobScheduler(service);
                jobScheduler.initialize();
                service.jobScheduler = jobScheduler;
                FeatureFlag featureFlag = new FeatureFlag(service, 0);
                featureFlag.initialize();
                service.featureFlag = featureFlag;
                EventStore eventStore = new EventStore(service);
                eventStore.initialize();
                service.eventStore = eventStore;
                service.reportStore = new ReportStore(service);
                // As in case 7, a count mismatch is logged without stopping startup. initialized
                // is then set to true whatever the counts.
                if (service.expectedComponents != service.initializedComponents) {
                    MeasurementLogger log = service.getLog();
                    Integer expectedCount = service.expectedComponents;
                    Integer initializedCount = service.initializedComponents;
                    log.error.logWithArgs(expectedCount, "Not all upload components initialized", initializedCount);
                }
                service.initialized = true;
                service.getScheduler().checkOnWorkerThread();
                UploadManager manager = service.uploadManager;
                MeasurementService.checkInitialized(manager);
                manager.cleanUp();
                // A first-run time of 0 means it was never stored, so it is set from
                // System.currentTimeMillis() through the clock once.
                if (service.uploadScheduler.firstRunTime.get() == 0L) {
                    TimeStore firstRunTime = service.uploadScheduler.firstRunTime;
                    ((DefaultClock) service.getClock()).getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                service.onStarted();
                return;
            }
            // Code 15 runs a plain continuation. If the source task was canceled, the result task
            // is canceled and the continuation is not called.
            case 15: {
                if (((TaskImpl) (PendingTask) this.target).canceled) {
                    ((ContinuationListener) this.argument).resultTask.setCanceled();
                } else {
                    Object result;
                    try {
                        // A RuntimeExecutionException whose cause is an Exception passes on that
                        // cause. Any other cause leaves the wrapper itself as the failure, and
                        // other exceptions are set as they are.
                        result = ((ContinuationListener) this.argument).continuation.then((PendingTask) this.target);
                    } catch (RuntimeExecutionException runtimeExecutionException) {
                        if (runtimeExecutionException.getCause() instanceof Exception) {
                            ((ContinuationListener) this.argument).resultTask.setException((Exception) runtimeExecutionException.getCause());
                            return;
                        }
                        ((ContinuationListener) this.argument).resultTask.setException(runtimeExecutionException);
                        return;
                    } catch (Exception exception) {
                        ((ContinuationListener) this.argument).resultTask.setException(exception);
                        return;
                    }
                    ((ContinuationListener) this.argument).resultTask.setResult(result);
                }
                return;
            }
            // Code 16 runs a continuation that returns another task and makes the result task
            // follow it, using the same unwrapping rules as case 15.
            case 16: {
                ContinuationListener listener = (ContinuationListener) this.argument;
                PendingTask nextTask;
                try {
                    nextTask = (PendingTask) listener.continuation.then((PendingTask) this.target);
                } catch (RuntimeExecutionException runtimeExecutionException) {
                    if (runtimeExecutionException.getCause() instanceof Exception) {
                        listener.resultTask.setException((Exception) runtimeExecutionException.getCause());
                        return;
                    }
                    listener.resultTask.setException(runtimeExecutionException);
                    return;
                } catch (Exception exception) {
                    listener.resultTask.setException(exception);
                    return;
                }
                // A null task from the continuation is turned into a NullPointerException failure
                // instead of hanging the result task.
                if (nextTask == null) {
                    listener.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    // Success, failure and completion listeners are attached on the immediate
                    // executor. flushIfComplete then fires them at once if the next task has
                    // already finished.
                    DirectExecutor executor = TaskExecutors.IMMEDIATE;
                    nextTask.addSuccessListener(executor, listener);
                    nextTask.addFailureListener(executor, listener);
                    TaskImpl taskImpl = (TaskImpl) nextTask;
                    TaskCallback cancelCallback = new TaskCallback(executor, (CompletionCallback) listener);
                    taskImpl.listenerQueue.add(cancelCallback);
                    taskImpl.flushIfComplete();
                }
                return;
            }
            // Codes 17, 18 and 19 dispatch completion, failure and success to a single listener.
            case 17: {
                this.notifyComplete();
                return;
            }
            case 18: {
                this.notifyFailure();
                return;
            }
            case 19: {
                this.notifySuccess();
                return;
            }
            // Code 20 is a success continuation. It receives the source's result rather than the
            // task, and getResult() failing is handled by the catches.
            case 20: {
                TaskCallback callback = (TaskCallback) this.argument;
                TaskImpl nextTask;
                try {
                    nextTask = ((ResultContinuation) callback.delegate).then(((PendingTask) this.target).getResult());
                } catch (RuntimeExecutionException runtimeExecutionException) {
                    if (runtimeExecutionException.getCause() instanceof Exception) {
                        callback.onFailure((Exception) runtimeExecutionException.getCause());
                        return;
                    }
                    callback.onFailure(runtimeExecutionException);
                    return;
                } catch (CancellationException cancellationException) {
                    callback.onCanceled();
                    return;
                } catch (Exception exception) {
                    callback.onFailure(exception);
                    return;
                }
                if (nextTask == null) {
                    callback.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    DirectExecutor executor = TaskExecutors.IMMEDIATE;
                    nextTask.addSuccessListener(executor, callback);
                    nextTask.addFailureListener(executor, callback);
                    TaskCallback cancelCallback = new TaskCallback(executor, (CompletionCallback) callback);
                    nextTask.listenerQueue.add(cancelCallback);
                    nextTask.flushIfComplete();
                }
                return;
            }
            // Code 21 runs a Callable into a TaskImpl. Every path completes the task: with the
            // result, with the Exception, or with a non-Exception Throwable wrapped in
            // RuntimeException.
            case 21: {
                Object task = this.target;
                try {
                    ((TaskImpl) task).setResult(((Callable) this.argument).call());
                } catch (Exception exception) {
                    ((TaskImpl) task).setException(exception);
                } catch (Throwable throwable) {
                    ((TaskImpl) task).setException(new RuntimeException(throwable));
                }
                return;
            }
            // Codes 22, 24 and 25 detach the delegate's text watcher from the field in target,
            // each for a different delegate type.
            case 22: {
                ((EditText) this.target).removeTextChangedListener(((ClearTextDelegate) ((EndIconListener) this.argument).delegate).textWatcher);
                return;
            }
            // Code 23 copies the dropdown's popup-showing state into the end icon's checked state
            // and the delegate's popupShowing flag.
            case 23: {
                boolean popupShowing = ((AutoCompleteTextView) this.target).isPopupShowing();
                PopupStateHandler handler = (PopupStateHandler) this.argument;
                ((DropdownMenuDelegate) handler.delegate).setEndIconChecked(popupShowing);
                ((DropdownMenuDelegate) handler.delegate).popupShowing = popupShowing;
                return;
            }
            case 24: {
                ((AutoCompleteTextView) this.target).removeTextChangedListener(((DropdownMenuDelegate) ((EndIconListener) this.argument).delegate).textWatcher);
                return;
            }
            case 25: {
                ((EditText) this.target).removeTextChangedListener(((BookingFragmentTag) ((EndIconListener) this.argument).delegate).textWatcher);
                return;
            }
            // Code 26 hands the fragment tag in target to ResultHandler.handle along with the
            // handler in argument.
            case 26: {
                ResultHandler.handle((ResultHandler) this.argument, (JalveTecPhotoViewerFragmentTag) this.target);
                return;
            }
            // Code 27 calls a Callable that returns a task and attaches a RunnableCallback holding
            // this runnable on the default executor. Any exception from the call or the attach
            // goes to the CallbackHandler in argument.
            case 27: {
                try {
                    PendingTask task = (PendingTask) ((Callable) this.target).call();
                    RunnableCallback completeListener = new RunnableCallback(this, 24);
                    TaskImpl taskImpl = (TaskImpl) task;
                    taskImpl.getClass();
                    taskImpl.addCompleteListener(TaskExecutors.DEFAULT, completeListener);
                } catch (Exception exception) {
                    ((CallbackHandler) this.argument).onException(exception);
                }
                return;
            }
            // Code 28 reports the exception in target through the WebSocketClient in argument.
            case 28: {
                WebSocketClient client = (WebSocketClient) this.argument;
                Exception exception = (Exception) this.target;
                client.reportError("An exception was thrown by the websocket", null, exception);
                return;
            }
            // Covers every code not listed, including negative ones.
            default:
                this.runSynchronized();
                return;
        }
    }

    /**
     * Same fields as the first constructor, but with the parameters in (argument, target, type)
     * order.
     */
    public TaskRunnable(Object argument, Object target, int taskType) {
        this.taskType = taskType;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Fixes the type to 12, so run() queues the Runnable on the MeasurementService's pending list.
     */
    public TaskRunnable(MeasurementService service, Runnable runnable) {
        this.taskType = 12;
        this.target = service;
        this.argument = runnable;
    }
}
