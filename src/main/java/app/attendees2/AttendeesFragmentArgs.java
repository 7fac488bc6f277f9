/*
 * Holds the typed navigation arguments for the attendees screen and rebuilds them from a Bundle.
 * fromBundle reads each key, gives absent optional ints -1 and absent strings null, and throws
 * only when event_id is missing. equals, hashCode and toString cover all six fields, so two
 * argument sets read from the same bundle compare equal.
 */
package app.attendees2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AttendeesFragmentArgs implements NavArgs {
	public final int eventId;

	public final String deepLink;

	public final String toolbarTitle;

	public final int componentId;

	public final int sessionId;

	public final int initialFilterId;

	/**
	 * The parameter order differs from the field order. It is eventId, componentId, sessionId,
	 * deepLink, initialFilterId, toolbarTitle, so positional calls must follow this list.
	 */
	public AttendeesFragmentArgs(int eventId, int componentId, int sessionId, String deepLink, int initialFilterId, String toolbarTitle) {
		this.eventId = eventId;
		this.deepLink = deepLink;
		this.toolbarTitle = toolbarTitle;
		this.componentId = componentId;
		this.sessionId = sessionId;
		this.initialFilterId = initialFilterId;
	}

	@NotNull
	public static AttendeesFragmentArgs fromBundle(Bundle bundle) {
		String deepLink, toolbarTitle;
		int componentId,  eventId, sessionId, initialFilterId;

		// The presence of deep_link is tested with containsKeyWithClassLoader rather than
		// containsKey, and the string is read only when that test is true.
		deepLink = NavigationHelpers.containsKeyWithClassLoader(
						bundle,"bundle", AttendeesFragmentArgs.class, "deep_link"
					) ? bundle.getString("deep_link") : null;
		toolbarTitle = bundle.containsKey("toolbar_title") ? bundle.getString("toolbar_title") : null;
		// -1 marks an absent component, and absent session_id and initial_filter_id get the same
		// default.
		componentId = bundle.containsKey("component_id") ? bundle.getInt("component_id") : -1;

		// The optional keys above are read before this check, but no object is built unless
		// event_id is present.
		if(!bundle.containsKey("event_id")) {
			throw new IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue");
		} else {
			eventId = bundle.getInt("event_id");
			sessionId = bundle.containsKey("session_id") ? bundle.getInt("session_id") : -1;
			initialFilterId = bundle.containsKey("initial_filter_id") ? bundle.getInt("initial_filter_id") : -1;
			return new AttendeesFragmentArgs(eventId, componentId, sessionId, deepLink, initialFilterId, toolbarTitle);
		}
	}

	public final boolean equals(Object o) {
		if(this != o) {
			if(!(o instanceof AttendeesFragmentArgs)) {
				return false;
			}

			AttendeesFragmentArgs attendeesFragmentArgs = (AttendeesFragmentArgs)o;
			if(this.eventId != attendeesFragmentArgs.eventId) {
				return false;
			}

			if(!Intrinsics.areEqual(this.deepLink, attendeesFragmentArgs.deepLink)) {
				return false;
			}

			if(!Intrinsics.areEqual(this.toolbarTitle, attendeesFragmentArgs.toolbarTitle)) {
				return false;
			}

			if(this.componentId != attendeesFragmentArgs.componentId) {
				return false;
			}

			if(this.sessionId != attendeesFragmentArgs.sessionId) {
				return false;
			}

			if(this.initialFilterId != attendeesFragmentArgs.initialFilterId) {
				return false;
			}
		}

		return true;
	}

	public final int hashCode() {
		// Each field is folded in with multiplier 31, and null strings count as 0. Example:
		// eventId 5, both strings null and the three ids -1 give 155, 4805, 148954, 4617573 and
		// finally 143144762.
		return ((((this.eventId * 31 + (this.deepLink == null ? 0 : this.deepLink.hashCode())) * 31 + (this.toolbarTitle == null ? 0 : this.toolbarTitle.hashCode())) * 31 + this.componentId) * 31 + this.sessionId) * 31 + this.initialFilterId;
	}

	@NotNull
	public final String toString() {
		return NavigationHelpers.appendIntChar(new StringBuilder("AttendeesFragmentArgs(eventId=").append(this.eventId).append(", deepLink=").append(this.deepLink).append(", toolbarTitle=")
				.append(this.toolbarTitle).append(", componentId=").append(this.componentId).append(", sessionId=").append(this.sessionId).append(", initialFilterId="), this.initialFilterId, ')');
	}
}
