/*
 * Handles the onboarding buttons with one listener class, the action fixed per instance. Action 0
 * scrolls the pager one page right; the other two log an onboarding_completed analytics event, set
 * RESULT_OK and finish the activity, differing only in the was_skipped flag.
 */
package onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.analytics.events.AnalyticsEventLogger;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quaderel.app.ui.global.onboarding.OnboardingActivity;
import com.quaderel.app.ui.widget.SwipeableViewPager;
import com.quaderel.viamedica.R;

// actionId 0: next page, 1: skip onboarding, other: finish onboarding
public final class OnboardingButtonClickListener implements View.OnClickListener {
    public final int actionId;
    public final OnboardingActivity activity;

    public OnboardingButtonClickListener(OnboardingActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                ((SwipeableViewPager) activity.findViewById(R.id.onboarding_view_pager))
                        .arrowScroll(View.FOCUS_RIGHT);
                return;
            case 1:
                {
                    // The event's c and d fields are read back below as the event name and its
                    // Bundle of parameters.
                    h3_2 event = new h3_2("onboarding_completed", 25);
                    ((Bundle) event.d).putBoolean("was_skipped", true);
                    // The shared static analytics instance must already be set, or this call
                    // throws NullPointerException.
                    FirebaseAnalytics firebaseAnalytics = AnalyticsEventLogger._firebaseAnalytics;
                    firebaseAnalytics.logEvent((String) event.c, (Bundle) event.d);
                    // Skip and finish both report RESULT_OK, so the caller cannot tell them apart
                    // by result code; only the logged flag differs.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return;
                }
            default:
                {
                    h3_2 event = new h3_2("onboarding_completed", 25);
                    ((Bundle) event.d).putBoolean("was_skipped", false);
                    FirebaseAnalytics firebaseAnalytics = AnalyticsEventLogger._firebaseAnalytics;
                    firebaseAnalytics.logEvent((String) event.c, (Bundle) event.d);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return;
                }
        }
    }
}
