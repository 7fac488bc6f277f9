package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * An analytics event of the app: its name and the Bundle of its parameters, logged through
 * Firebase Analytics by app.analytics.events.AnalyticsEventLogger. The kind of the two-argument
 * form is the merged-class switch R8 left (25 = event parameters, as in h3_2).
 */
public final class AnalyticsEvent {
    public final String name;
    public final Bundle bundle = new Bundle();
    public final int kind;

    public AnalyticsEvent(String name) {
        this(name, 25);
    }

    public AnalyticsEvent(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    public void putString(String key, String value) {
        bundle.putString(key, value);
    }
}
