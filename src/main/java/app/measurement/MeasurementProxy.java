/*
 * Implements MeasurementApi by wrapping each call's arguments in a task object and handing it to
 * the client's c method. Setters only build and submit that task. Getters also create a fresh e0_2
 * receiver for each call, pass it inside the task, and then read it back with a per-method number
 * (50, 500, 5000 or 10000). Some getters also substitute a default when no typed value comes back.
 * logEvent is the one call that skips the task and calls the client's b method directly.
 */
package app.measurement;

import android.os.BaseBundle;
import android.os.Bundle;

import app.room.query.MeasurementApi;

import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.internal.measurement.w0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Forwards the measurement calls to the measurement client. Calls that return a value
 * wait a limited time for the result.
 */
public final class MeasurementProxy implements MeasurementApi {

    /**
     * Each method copies this field into a local and passes that same client both into the task
     * and as the submission target.
     */
    public final e1_2 client;

    public MeasurementProxy(final e1_2 client) {
        this.client = client;
    }

    @Override
    public final String getAppInstanceId() {
        final e1_2 client = this.client;
        final e0_2 receiver = new e0_2();
        // The trailing integer is the only difference between the u0_2 tasks: 0 for
        // getCachedAppInstanceId, 1 here, 2 for generateEventId, 3 for getGmpAppId and 4 for
        // getCurrentScreenName, so keep each integer paired with its method.
        client.c(new u0_2(client, receiver, 1));
        return receiver.h(50L);
    }

    @Override
    public final void setUserId(final String userId) {
        final e1_2 client = this.client;
        // s0_2 is built with 1 here and with 2 in clearUserId; otherwise the two calls are the
        // same.
        client.c(new s0_2(client, userId, 1));
    }

    @Override
    public final String getCurrentScreenName() {
        final e1_2 client = this.client;
        final e0_2 receiver = new e0_2();
        client.c(new u0_2(client, receiver, 4));
        return receiver.h(500L);
    }

    @Override
    public final List getConditionalUserProperties(final String origin, final String name) {
        final e1_2 client = this.client;
        final e0_2 receiver = new e0_2();
        client.c(new r0_2(client, origin, name, receiver, 1));
        final List list = (List) e0_2.z(List.class, receiver.c(5000L));
        // A null from e0_2.z becomes an immutable empty list, so this method returns a list even
        // when nothing typed comes back.
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final void setConditionalUserProperty(final Bundle bundle, final String origin, final String name) {
        final e1_2 client = this.client;
        // Uses the same r0_2 task as getConditionalUserProperties, with the bundle in place of a
        // receiver and 0 in place of 1.
        client.c(new r0_2(client, origin, name, bundle, 0));
    }

    @Override
    public final Map getUserProperties(final String origin, final String name, final boolean includeInternal) {
        final e1_2 client = this.client;
        final e0_2 receiver = new e0_2();
        client.c(new v0_2(client, origin, name, includeInternal, receiver));
        final BaseBundle bundle = receiver.c(5000L);
        final Map map;
        // A null or empty bundle yields the immutable Collections.emptyMap(), so callers must not
        // add to the result.
        if (bundle != null && bundle.size() != 0) {
            final HashMap<String, Object> properties = new HashMap<>(bundle.size());
            map = properties;
            // Only double, long and string values are passed on
            for (final String key : bundle.keySet()) {
                final Object value = bundle.get(key);
                // A null value fails every instanceof test and is skipped as well; for example
                // {a=3L, b=true, c="x", d=null} becomes {a=3L, c="x"}.
                if (!(value instanceof Double) && !(value instanceof Long) && !(value instanceof String)) {
                    continue;
                }
                properties.put(key, value);
            }
        } else {
            map = Collections.emptyMap();
        }
        return map;
    }

    @Override
    public final void clearUserId(final String userId) {
        final e1_2 client = this.client;
        client.c(new s0_2(client, userId, 2));
    }

    @Override
    public final int getMaxUserProperties(final String origin) {
        final e1_2 client = this.client;
        final e0_2 receiver = new e0_2();
        client.c(new w0_2(client, origin, receiver));
        final Integer maxProperties = (Integer) e0_2.z(Integer.class, receiver.c(10000L));
        // When no Integer comes back, the answer is 25 rather than an exception.
        return maxProperties == null ? 25 : maxProperties.intValue();
    }

    @Override
    public final String getGmpAppId() {
        final e1_2 client = this.client;
        final e0_2 receiver = new e0_2();
        client.c(new u0_2(client, receiver, 3));
        return receiver.h(500L);
    }

    @Override
    public final void setDefaultEventParameters(final Bundle bundle) {
        final e1_2 client = this.client;
        client.c(new q0_2(client, bundle, 0));
    }

    @Override
    public final long generateEventId() {
        final e1_2 client = this.client;
        final e0_2 receiver = new e0_2();
        client.c(new u0_2(client, receiver, 2));
        final Long eventId = (Long) e0_2.z(Long.class, receiver.c(500L));
        // Without a result in time a local id is made up
        return eventId == null
                ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++client.d
                : eventId.longValue();
    }

    @Override
    public final String getCachedAppInstanceId() {
        final e1_2 client = this.client;
        final e0_2 receiver = new e0_2();
        client.c(new u0_2(client, receiver, 0));
        return receiver.h(500L);
    }

    @Override
    public final void logEvent(final Bundle bundle, final String origin, final String name) {
        // Unlike the other calls, this builds no task and passes true as the last argument to
        // client.b.
        this.client.b(origin, name, bundle, true);
    }
}
