/*
 * Navigation action from a session screen to another session screen. It carries event, component
 * and session ids plus an optional deep link string. getArguments puts the three ids in as ints
 * and the deep link as a string. The deep link may be null, and both equals and hashCode allow for
 * that. getActionId supplies the graph action used with these arguments.
 */
package session.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.util.CommonUtils;

import com.quaderel.viamedica.R;

import kotlin.jvm.internal.Intrinsics;

public final class SessionFragmentToSessionAction implements NavDirections
{

    public final int eventId;

    public final int componentId;

    public final int sessionId;

    public final String deepLink;

    public SessionFragmentToSessionAction(int eventId, int componentId, int sessionId, String deepLink)
    {
        this.eventId = eventId;
        this.componentId = componentId;
        this.sessionId = sessionId;
        this.deepLink = deepLink;
    }

    public Bundle getArguments()
    {
        Bundle __outBundle = new Bundle();
        __outBundle.putInt("event_id", this.eventId);
        __outBundle.putInt("component_id", this.componentId);
        __outBundle.putInt("session_id", this.sessionId);
        // A null deep link is still stored under deep_link, so the key is always present in the
        // Bundle.
        __outBundle.putString("deep_link", this.deepLink);
        return __outBundle;
    }

    @Override
    public boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        // The ids are compared before the deep link, so the string comparison runs only when all
        // three ids match.
        if (!(object instanceof SessionFragmentToSessionAction))
        {
            return false;
        }
        SessionFragmentToSessionAction that = (SessionFragmentToSessionAction) object;
        if (this.eventId != that.eventId)
        {
            return false;
        }
        if (this.componentId != that.componentId)
        {
            return false;
        }
        if (this.sessionId != that.sessionId)
        {
            return false;
        }
        return Intrinsics.areEqual(this.deepLink, that.deepLink);
    }

    @Override
    public int hashCode()
    {
        int result = eventId;
        result = 31 * result + componentId;
        result = 31 * result + sessionId;
        // A null deep link adds 0, so ids 1, 2 and 3 with no deep link give 1026 * 31 = 31806.
        result = 31 * result + (deepLink == null ? 0 : deepLink.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        // The deep link is printed through the helper, which also appends the closing parenthesis.
        return CommonUtils.appendWithSeparator(
                new StringBuilder("ActionSessionFragmentToSessionFragment(eventId=").append(eventId)
                        .append(", componentId=").append(componentId)
                        .append(", sessionId=").append(sessionId)
                        .append(", deepLink="),
                deepLink,
                ')');
    }

    @Override
    public int getActionId()
    {
        return R.id.action_sessionFragment_to_sessionFragment;
    }
}
