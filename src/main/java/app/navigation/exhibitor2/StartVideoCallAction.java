/*
 * Navigation request to start a video call from one user to another, identified by their UUID
 * strings. It compares, hashes and prints by those two values.
 */
package app.navigation.exhibitor2;

import app.ui.util.CommonUtils;

import app.register.nav.NavigationAction;
import runtime.Checks;

public final class StartVideoCallAction extends NavigationAction {

	public final String fromUserUuid;
	public final String toUserUuid;

	public StartVideoCallAction(String fromUserUuid, String toUserUuid) {
		super();
		// Only the recipient is checked; fromUserUuid may be null, and hashCode treats it as 0.
		Checks.checkNotNullParameter(toUserUuid, "toUserUuid");
		this.fromUserUuid = fromUserUuid;
		this.toUserUuid = toUserUuid;
	}

	public String toString() {
		// The result reads StartVideoCall(fromUserUuid=..., toUserUuid=...), and the helper
		// appends the closing parenthesis.
		return CommonUtils.appendWithSeparator(new StringBuilder("StartVideoCall(fromUserUuid=").append(this.fromUserUuid).append(", toUserUuid="), this.toUserUuid, ')');
	}

	public int hashCode() {
		// For example, a null sender with a recipient hash of 5 gives 31 * 0 + 5 = 5.
		int result = this.fromUserUuid == null ? 0 : this.fromUserUuid.hashCode();
		result = 31 * result + this.toUserUuid.hashCode();
		return result;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof StartVideoCallAction)) {
			return false;
		} else {
			StartVideoCallAction that = (StartVideoCallAction) other;
			// The sender is compared first and the recipient only when the senders match.
			if (!Checks.areEqual(this.fromUserUuid, that.fromUserUuid)) {
				return false;
			} else {
				return Checks.areEqual(this.toUserUuid, that.toUserUuid);
			}
		}
	}
}
