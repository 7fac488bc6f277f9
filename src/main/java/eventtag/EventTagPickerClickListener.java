/*
 * One click listener class serves two controls of the event tag picker activity, and the action
 * number given at construction chooses between them. Action 0 asks the activity's view model to
 * send tags for the event id taken from the activity arguments. Any other action logs a
 * "pick_user_tags" analytics event with zero tags picked and then calls the activity's skip.
 */
package eventtag;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quaderel.app.ui.event.tag.EventTagPickerActivity;
import com.quaderel.app.ui.event.tag.EventTagPickerViewModel;

import app.analytics.events.AnalyticsEventLogger;

import kotlin.jvm.internal.Intrinsics;

public final class EventTagPickerClickListener implements View.OnClickListener {
    /**
     * 0 selects sending tags; every other value takes the logging and skip path.
     */
    public final int action;
    public final EventTagPickerActivity activity;

    public EventTagPickerClickListener(EventTagPickerActivity eventTagPickerActivity, int i) {
        this.action = i;
        this.activity = eventTagPickerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Send the picked tags for the event given in the activity arguments
                this.activity.viewModelDelegate.getValue()
                        .sendTags(this.activity.argsDelegate.getValue().eventId);
                break;
            default:
                // Log that no tags were picked, then leave the picker
                h3_2 event = new h3_2("pick_user_tags", 25);
                ((Bundle) event.d).putInt("user_tags_picked", 0);
                // The analytics instance is read from a static field of AnalyticsEventLogger; if
                // it is still unset, the click throws, so nothing is logged and skip is not
                // called.
                FirebaseAnalytics analytics = AnalyticsEventLogger._firebaseAnalytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_firebaseAnalytics");
                    // This line is never reached at runtime, because
                    // throwUninitializedPropertyAccessException always throws.
                    throw null;
                }
                // The name and parameters are read back from the object filled above, so the
                // logged bundle carries user_tags_picked = 0.
                String eventName = (String) event.c;
                Bundle eventParams = (Bundle) event.d;
                analytics.logEvent(eventName, eventParams);
                // skip runs only after logEvent returns.
                this.activity.skip();
                break;
        }
    }
}
