/*
 * Holds a device orientation and a screen orientation, either of which may be null. Equality and
 * hashing cover both fields, so two states whose orientations match compare equal and hash alike.
 */
package orientation;

import app.checkin2.CheckInEventIdBody;
import kotlin.jvm.internal.Intrinsics;

/**
 * Orientation of the device and of the screen
 */
public final class OrientationState {

    /**
     * Orientation of device
     */
    public final CheckInEventIdBody deviceOrientation;

    /**
     * Orientation of screen
     */
    public final CheckInEventIdBody screenOrientation;

    public OrientationState(CheckInEventIdBody deviceOrientation, CheckInEventIdBody screenOrientation) {
        this.deviceOrientation = deviceOrientation;
        this.screenOrientation = screenOrientation;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof OrientationState) {
            OrientationState orientationstate = (OrientationState)obj;

            // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals on the
            // device orientation. A mismatch returns false before the screen orientation is
            // compared.
            if (!Intrinsics.areEqual(deviceOrientation, orientationstate.deviceOrientation)) {
                return false;
            }
            return Intrinsics.areEqual(screenOrientation, orientationstate.screenOrientation);
        } else {

            return false;
        }
    }

    public final int hashCode() {
        int screenHash = 0;
        CheckInEventIdBody orientation = deviceOrientation;
        int deviceHash;
        if (orientation != null) {
            deviceHash = orientation.hashCode();
        } else {
            deviceHash = 0;
        }
        orientation = screenOrientation;
        if (orientation != null) {
            screenHash = orientation.hashCode();
        }
        // A null field hashes as 0. For example, a null device orientation and a screen
        // orientation hashing to 5 give 31*0+5 = 5.
        return 31 * deviceHash + screenHash;
    }

    public final String toString() {
        return (new StringBuilder()).append("OrientationState(deviceOrientation=").append(deviceOrientation).append(", screenOrientation=").append(screenOrientation).append(")").toString();
    }
}
