/*
 * Navigation action from the session screen to its rating screen, carrying event, component and
 * session ids as int arguments. getArguments writes them under event_id, component_id and
 * session_id, and the destination has to read them under those same keys. getActionId names the
 * navigation graph action to follow.
 */
package session.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.navigation.NavigationHelpers;

import com.quaderel.viamedica.R;

public final class SessionFragmentToRatingAction implements NavDirections {

	public final int eventId;

	public final int componentId;

	public final int sessionId;

	public SessionFragmentToRatingAction(int eventId, int componentId, int sessionId) {
		this.eventId = eventId;
		this.componentId = componentId;
		this.sessionId = sessionId;
	}

	public Bundle getArguments() {
		// A new Bundle is built on each call, so changing a returned Bundle does not affect this
		// action.
		Bundle __outBundle = new Bundle();
		__outBundle.putInt("event_id", this.eventId);
		__outBundle.putInt("component_id", this.componentId);
		__outBundle.putInt("session_id", this.sessionId);
		return __outBundle;
	}

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object instanceof SessionFragmentToRatingAction) {
			SessionFragmentToRatingAction that = (SessionFragmentToRatingAction) object;
			// All three ids must match for equality, and they are checked in field order.
			if (this.eventId != that.eventId) {
				return false;
			} else if (this.componentId != that.componentId) {
				return false;
			} else {
				return this.sessionId == that.sessionId;
			}
		} else {
			return false;
		}
	}

	public String toString() {
		return NavigationHelpers.appendIntChar(
				new StringBuilder("ActionSessionFragmentToSessionRatingFragment(eventId=")
						.append(this.eventId)
						.append(", componentId=")
						.append(this.componentId)
						.append(", sessionId="),
				this.sessionId,
				')');
	}

	public int hashCode() {
		// For example, ids 1, 2 and 3 give (31 * 1 + 2) * 31 + 3 = 1026.
		int result = this.eventId;
		result = 31 * result + this.componentId;
		result = 31 * result + this.sessionId;
		return result;
	}

	public int getActionId() {
		return R.id.action_sessionFragment_to_sessionRatingFragment;
	}
}
