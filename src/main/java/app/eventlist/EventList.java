/*
 * Titled list of events with a numeric id, compared and hashed by title, id and events.
 */
package app.eventlist;

import app.navigation.NavigationHelpers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EventList {
	@NotNull
	public final String title;
	public final int id;

	@NotNull
	public final List events;

	public EventList(@NotNull String title, int id, @NotNull List events) {
		// title and events must be non-null or the checks throw; id has no range check.
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(events, "events");
		this.title = title;
		this.id = id;
		this.events = events;
	}

	public final boolean equals(Object o) {
		if(this != o) {
			if(o instanceof EventList) {
				EventList eventList = (EventList)o;
				if(Intrinsics.areEqual(this.title, eventList.title)) {
					// Different ids give false even when the title and events match.
					if(this.id != eventList.id) {
						return false;
					}

					if(Intrinsics.areEqual(this.events, eventList.events)) {
						return true;
					}
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public final int hashCode() {
		// For title "A", id 2 and an empty list (hash 1) the result is (65 * 31 + 2) * 31 + 1 =
		// 62528.
		return (this.title.hashCode() * 31 + this.id) * 31 + this.events.hashCode();
	}

	@NotNull
	public final String toString() {
		return NavigationHelpers.appendListChar(new StringBuilder("EventList(title=").append(this.title).append(", id=").append(this.id).append(", events="), this.events, ')');
	}
}
