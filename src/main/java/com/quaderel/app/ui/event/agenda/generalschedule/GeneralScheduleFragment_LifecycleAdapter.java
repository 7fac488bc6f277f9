/*
 * Forwards lifecycle events to a GeneralScheduleFragment: on ON_START it calls the fragment's
 * onMoveToForeground, and it ignores every other event. When a logger is supplied, the logger must
 * approve the call first.
 */
package com.quaderel.app.ui.event.agenda.generalschedule;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GeneralScheduleFragment_LifecycleAdapter implements GeneratedAdapter {

    public final GeneralScheduleFragment fragment;

    public GeneralScheduleFragment_LifecycleAdapter(GeneralScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasStarted, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // A call with hasStarted set does nothing, so the callback runs only on the pass where it
        // is false.
        if (hasStarted) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                fragment.onMoveToForeground();
            }
            return;
        }
    }
}
