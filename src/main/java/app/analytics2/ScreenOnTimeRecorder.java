/*
 * Measures how long a view stays on screen and reports it as an on_screen_time analytics event
 * with the view tag, the duration and, when present, the component and item ids. start either
 * stamps the current time at once or hands this recorder to a ScreenOnTimeObserver on the owner's
 * lifecycle. sendScreenOnTime logs at most one event for each time tracking is switched on.
 */
package app.analytics2;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quaderel.app.firebase.analytics.ScreenOnTimeObserver;
import com.quaderel.app.firebase.analytics.ViewTag;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.events.AnalyticsEventLogger;

public final class ScreenOnTimeRecorder {

    public final ViewTag viewTag;

    public final Integer componentId;

    public final String itemId;

    public Long startTimeMillis;

    /**
     * Set by start when no owner is given and cleared by sendScreenOnTime before logging, so a
     * second send without new arming logs nothing.
     */
    public boolean isTracking;

    public ScreenOnTimeRecorder(ViewTag _viewTag, Integer componentId, String itemId) {
        this.viewTag = _viewTag;
        this.componentId = componentId;
        this.itemId = itemId;
    }

    public final void start(LifecycleOwner owner) {
        if (owner == null) {
            startTimeMillis = System.currentTimeMillis();
            isTracking = true;
        } else {
            owner.getLifecycle().addObserver(new ScreenOnTimeObserver(this));
        }
    }

    public final void sendScreenOnTime() {
        if (!isTracking || startTimeMillis == null) return;
        isTracking = false;

        // Wall-clock difference in milliseconds: started at 1000 and sent at 4500 gives a duration
        // of 3500.
        long timeElapsed = System.currentTimeMillis() - startTimeMillis.longValue();

        h3_2 event = new h3_2("on_screen_time", 25);
        event.t("view_tag", viewTag.getTag());
        ((Bundle) event.d).putLong("duration", timeElapsed);
        if (componentId != null) {
            ((Bundle) event.d).putInt("component_id", componentId);
        }
        if (itemId != null) {
            event.t("item_id", itemId);
        }
        FirebaseAnalytics firebaseAnalytics = AnalyticsEventLogger._firebaseAnalytics;
        // Sending before AnalyticsEventLogger's analytics instance is set throws
        // UninitializedPropertyAccessException.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent((String) event.c, (Bundle) event.d);
    }

}
