/*
 * Completion listener that turns a finished Task into a MethodInvocation record and sends it to
 * the GoogleApiManager's handler as message 18. onComplete gives up when telemetry is off, when a
 * root configuration exists with its c flag false, or when no ConnectionState is held for the
 * ApiKey. Batch period, call limit and version come from the root configuration or default to
 * 5000, 100 and 0. Status codes follow from the task's outcome, and timing is sent only when
 * allowed and a positive start time was recorded.
 */
package api.internal;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzk;

import client.BaseClient;
import client.TelemetryConfigManager;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskImpl;

public final class TelemetryReporter implements OnCompleteListener {

    public final GoogleApiManager apiManager;

    /**
     * Matched against the configuration's method lists and sent as the record's method key.
     */
    public final int methodKey;

    public final ApiKey apiKey;
    /**
     * Wall-clock start is sent as the start time, while the elapsed-realtime start below feeds
     * latency; a non-positive startTimeMillis turns timing off.
     */
    public final long startTimeMillis;
    public final long startElapsedRealtime;

    public TelemetryReporter(GoogleApiManager googleApiManager, int methodKey, ApiKey apiKey, long startTimeMillis, long startElapsedRealtime) {
        this.apiManager = googleApiManager;
        this.methodKey = methodKey;
        this.apiKey = apiKey;
        this.startTimeMillis = startTimeMillis;
        this.startElapsedRealtime = startElapsedRealtime;
    }

    /**
     * Returns the client's connection telemetry configuration only when it exists, its c flag is
     * set, the method key passes the filters and invocationCount is below r; otherwise returns
     * null. When an include list g is present it is used alone and any exclude list s is ignored.
     */
    public static ConnectionTelemetryConfiguration getTelemetryConfiguration(ConnectionState connectionState, BaseClient baseClient, int methodKey) {
        zzk connectionInfo = baseClient.connectionInfo;
        ConnectionTelemetryConfiguration connectionTelemetryConfiguration = connectionInfo == null ? null : connectionInfo.g;
        if (connectionTelemetryConfiguration == null || !connectionTelemetryConfiguration.c) {
            return null;
        }
        // With g = [3, 7], key 7 passes and key 5 yields null; with g null and s = [5], key 5
        // yields null and key 7 passes.
        int[] includedMethods = connectionTelemetryConfiguration.g;
        boolean found = false;
        if (includedMethods != null) {
            for (int key : includedMethods) {
                if (key == methodKey) {
                    found = true;
                    break;
                }
            }
            // Only the listed methods are reported
            if (!found) {
                return null;
            }
        } else {
            int[] excludedMethods = connectionTelemetryConfiguration.s;
            if (excludedMethods != null) {
                for (int key : excludedMethods) {
                    if (key == methodKey) {
                        found = true;
                        break;
                    }
                }
                // The listed methods are never reported
                if (found) {
                    return null;
                }
            }
        }
        int invocationCount = connectionState.invocationCount;
        int maxInvocations = connectionTelemetryConfiguration.r;
        // With r = 10 the configuration is returned for counts 0 through 9 and null from 10 on.
        if (invocationCount < maxInvocations) {
            return connectionTelemetryConfiguration;
        }
        return null;
    }

    @Override // tasks.OnCompleteListener
    public final void onComplete(Task task) {
        GoogleApiManager googleApiManager = this.apiManager;
        if (!googleApiManager.isTelemetryEnabled()) {
            return;
        }
        RootTelemetryConfiguration rootTelemetryConfiguration = TelemetryConfigManager.getInstance().rootConfiguration;
        // A missing root configuration does not stop the report; only one present with c false
        // does.
        if (rootTelemetryConfiguration != null && !rootTelemetryConfiguration.c) {
            return;
        }
        ConnectionState connectionState = (ConnectionState) googleApiManager.connectionStates.get(this.apiKey);
        if (connectionState != null) {
            BaseClient baseClient = connectionState.client;
            if (baseClient instanceof BaseClient) {
                // Timing starts enabled only for a positive start time and is then narrowed by the
                // root's d flag.
                boolean reportTiming = this.startTimeMillis > 0;
                int serviceId = baseClient.serviceId;
                int configVersion;
                int batchPeriod;
                int maxCalls;
                if (rootTelemetryConfiguration != null) {
                    reportTiming &= rootTelemetryConfiguration.d;
                    batchPeriod = rootTelemetryConfiguration.g;
                    maxCalls = rootTelemetryConfiguration.r;
                    configVersion = rootTelemetryConfiguration.a;
                    // The per-connection configuration is consulted only when connection info
                    // exists and the client is not connecting. There, a null result drops the
                    // report, and otherwise it replaces the root's timing decision and call limit.
                    if (baseClient.connectionInfo != null && !baseClient.isConnecting()) {
                        ConnectionTelemetryConfiguration telemetryConfiguration = getTelemetryConfiguration(connectionState, baseClient, this.methodKey);
                        if (telemetryConfiguration == null) {
                            return;
                        }
                        reportTiming = telemetryConfiguration.d && this.startTimeMillis > 0;
                        maxCalls = telemetryConfiguration.r;
                    }
                } else {
                    // Defaults used when no root configuration is loaded.
                    configVersion = 0;
                    maxCalls = 100;
                    batchPeriod = 5000;
                }
                int statusCode;
                int connectionStatusCode;
                // Success gives codes 0 and 0, cancellation gives 100 and -1, an ApiException
                // gives its status code and its connection result's code (or -1 without one), and
                // any other failure gives 101 and -1.
                if (task.isSuccessful()) {
                    statusCode = 0;
                    connectionStatusCode = 0;
                } else if (((TaskImpl) task).canceled) {
                    statusCode = 100;
                    connectionStatusCode = -1;
                } else {
                    Exception exception = task.getException();
                    if (exception instanceof ApiException) {
                        Status status = ((ApiException) exception).a;
                        statusCode = status.a;
                        ConnectionResult connectionResult = status.g;
                        connectionStatusCode = connectionResult == null ? -1 : connectionResult.c;
                    } else {
                        statusCode = 101;
                        connectionStatusCode = -1;
                    }
                }
                long startTime;
                long endTime;
                int latency;
                if (reportTiming) {
                    startTime = this.startTimeMillis;
                    endTime = System.currentTimeMillis();
                    // Latency uses elapsed realtime, unaffected by wall-clock changes, and the
                    // long difference is narrowed to int; a start at 1000 and an end at 1250 give
                    // 250.
                    latency = (int) (SystemClock.elapsedRealtime() - this.startElapsedRealtime);
                } else {
                    // Without timing, zeros are sent for both times and -1 for latency.
                    startTime = 0;
                    endTime = 0;
                    latency = -1;
                }
                MethodInvocation methodInvocation = new MethodInvocation(this.methodKey, statusCode, connectionStatusCode, startTime, endTime, null, null, serviceId, latency);
                Handler handler = this.apiManager.handler;
                // The record reaches the handler wrapped with the version, batch period and call
                // limit, and is not reported here directly.
                handler.sendMessage(handler.obtainMessage(18, new GeneralScheduleModule(methodInvocation, configVersion, batchPeriod, maxCalls)));
            }
        }
    }
}
