/*
 * Holds the agenda screen's arguments, rebuilt from a navigation Bundle by fromBundle. event_id
 * and component_id are required, and a missing key throws IllegalArgumentException. deep_link and
 * pop_agenda_with_deeplink are optional and fall back to null and false when their keys are
 * absent. equals, hashCode and toString cover all four fields, so two argument sets holding the
 * same values are interchangeable.
 */
package agenda2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationHelpers;

public final class AgendaFragmentArgs implements NavArgs {
    public final int eventId;
    public final int componentId;
    public final String deepLink;
    public final boolean popAgendaWithDeeplink;

    public AgendaFragmentArgs(int eventId, int componentId, String deepLink, boolean popAgendaWithDeeplink) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.deepLink = deepLink;
        this.popAgendaWithDeeplink = popAgendaWithDeeplink;
    }

    public static final AgendaFragmentArgs fromBundle(Bundle bundle) {
        int eventId;
        Class<AgendaFragmentArgs> clazz = AgendaFragmentArgs.class;
        // The event id check goes through the shared helper, which is given the bundle, its
        // parameter name, this class and the key. The later keys use a plain containsKey.
        boolean hasKey = NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", clazz, "event_id");
        if (hasKey) {
            eventId = bundle.getInt("event_id");
        } else {
            // There is no default value, so an absent key fails here instead of quietly becoming 0
            // from getInt.
            throw new IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue");
        }
        int componentId;
        hasKey = bundle.containsKey("component_id");
        if (hasKey) {
            componentId = bundle.getInt("component_id");
        } else {
            throw new IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue");
        }
        String key = "deep_link";
        hasKey = bundle.containsKey(key);
        // These defaults stay in place when the optional keys are missing.
        boolean popAgendaWithDeeplink = false;
        String deepLink = null;
        if (hasKey) {
            // A key that is present but was stored with a null value still yields a null deep
            // link.
            deepLink = bundle.getString("deep_link");
        }
        key = "pop_agenda_with_deeplink";
        boolean hasPopKey = bundle.containsKey(key);
        if (hasPopKey) {
            // Only read when the key exists, because an absent key must keep the false default.
            popAgendaWithDeeplink = bundle.getBoolean("pop_agenda_with_deeplink");
        }
        return new AgendaFragmentArgs(eventId, componentId, deepLink, popAgendaWithDeeplink);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        boolean sameType = other instanceof AgendaFragmentArgs;
        if (!sameType) {
            return false;
        }
        AgendaFragmentArgs args = (AgendaFragmentArgs) other;
        int thisValue = this.eventId;
        int otherValue = args.eventId;
        if (thisValue != otherValue) {
            return false;
        }
        thisValue = this.componentId;
        otherValue = args.componentId;
        if (thisValue != otherValue) {
            return false;
        }
        String thisDeepLink = this.deepLink;
        String otherDeepLink = args.deepLink;
        // Intrinsics.areEqual treats two null deep links as equal. XOR with true turns the result
        // into "differs".
        boolean differs = Intrinsics.areEqual(thisDeepLink, otherDeepLink) ^ true;
        if (differs) {
            return false;
        }
        boolean thisPop = this.popAgendaWithDeeplink;
        boolean otherPop = args.popAgendaWithDeeplink;
        if (thisPop != otherPop) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 fold with a null deep link as 0 and the flag as 1 or 0; for 1, 2, null,
        // true: 1*31+2=33, 33*31=1023, (1023+0)*31=31713, plus 1 gives 31714.
        int result = this.eventId;
        int componentId = this.componentId;
        result = result * 31 + componentId;
        result *= 31;
        String deepLink = this.deepLink;
        int deepLinkHash = 0;
        if (deepLink != null) {
            deepLinkHash = deepLink.hashCode();
        }
        result = (result + deepLinkHash) * 31;
        boolean pop = this.popAgendaWithDeeplink;
        int popHash = pop ? 1 : 0;
        return result + popHash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String part = "AgendaFragmentArgs(eventId=";
        stringBuilder.append(part);
        int value = this.eventId;
        stringBuilder.append(value);
        part = ", componentId=";
        stringBuilder.append(part);
        value = this.componentId;
        stringBuilder.append(value);
        part = ", deepLink=";
        stringBuilder.append(part);
        String deepLink = this.deepLink;
        stringBuilder.append(deepLink);
        part = ", popAgendaWithDeeplink=";
        stringBuilder.append(part);
        // The flag and the closing ')' are handed to the shared helper, which returns the finished
        // text.
        return NavigationHelpers.appendBooleanChar(stringBuilder, this.popAgendaWithDeeplink, ')');
    }
}
