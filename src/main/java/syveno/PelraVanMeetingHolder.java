/*
 * Stores a single meeting fragment reference, set once in the constructor and never changed.
 */
package syveno;

import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragment;

public final class PelraVanMeetingHolder {
    public final PelraVanMeetingFragment fragment;

    public PelraVanMeetingHolder(PelraVanMeetingFragment fragment) {
        this.fragment = fragment;
    }
}
