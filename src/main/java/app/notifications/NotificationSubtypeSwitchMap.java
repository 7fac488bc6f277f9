/*
 * Builds, once at class load, a table from each NotificationSubtype ordinal to a case number: 1, 2
 * or 3 for the three listed subtypes and 0 for any other.
 */
package app.notifications;

import com.quaderel.domain.notifications.NotificationSubtype;

public abstract class NotificationSubtypeSwitchMap {
    public static final int[] $SwitchMap$com$quaderel$domain$notifications$NotificationSubtype;

    static {
        int[] ordinals = new int[NotificationSubtype.values().length];
        // If the runtime enum lacks this constant, the error is swallowed and its slot stays 0.
        try {
            ordinals[NotificationSubtype.FRIENDS_INVITATION_ACCEPTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NotificationSubtype.FRIENDS_NEW_INVITATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NotificationSubtype.USER_JOIN_VIDEO_CALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaderel$domain$notifications$NotificationSubtype = ordinals;
    }
}
