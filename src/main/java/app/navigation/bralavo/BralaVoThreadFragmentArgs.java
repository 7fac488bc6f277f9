/*
 * Holds the navigation arguments for the comment thread screen: a component, channel and thread
 * ids, and an optional shared transition key. fromBundle hands the Bundle to TormeTorNavigation to
 * build an instance. equals, hashCode and toString compare, hash and print all four fields, so two
 * argument sets with equal fields behave as the same key.
 */
package app.navigation.bralavo;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;

import app.support.TormeTorNavigation;
import strings.StringSuffix;

import kotlin.jvm.internal.Intrinsics;

public final class BralaVoThreadFragmentArgs implements NavArgs {

    public final ComponentDomainModel component;
    public final int channelId;
    public final int threadId;

    /**
     * May be null; equals, hashCode and toString all accept a null key.
     */
    public final String sharedTransitionKey;

    public BralaVoThreadFragmentArgs(ComponentDomainModel _component, int _channelId, int _threadId,
                                      String _sharedTransitionKey) {
        this.component = _component;
        this.channelId = _channelId;
        this.threadId = _threadId;
        this.sharedTransitionKey = _sharedTransitionKey;
    }

    /**
     * Parsing is delegated entirely; this class reads no Bundle keys itself.
     */
    public static final BralaVoThreadFragmentArgs fromBundle(Bundle bundle) {
        return TormeTorNavigation.fromBundle(bundle);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BralaVoThreadFragmentArgs)) {
            return false;
        }
        BralaVoThreadFragmentArgs bralaVoThreadFragmentArgs = (BralaVoThreadFragmentArgs) obj;
        // Fields are compared in declaration order, and the first mismatch returns false. The
        // component and the key use a comparison that tolerates null.
        if (!Intrinsics.areEqual(this.component, bralaVoThreadFragmentArgs.component)) {
            return false;
        }
        if (this.channelId != bralaVoThreadFragmentArgs.channelId) {
            return false;
        }
        if (this.threadId != bralaVoThreadFragmentArgs.threadId) {
            return false;
        }
        return Intrinsics.areEqual(this.sharedTransitionKey, bralaVoThreadFragmentArgs.sharedTransitionKey);
    }

    @Override
    public final int hashCode() {
        // The component must be non-null here, because its hashCode is called directly. Example: a
        // component hash of 1, channelId 2 and threadId 3 gives ((1*31+2)*31+3)*31 = 31806.
        int hashCode = (this.threadId + (((this.component.hashCode() * 31) + this.channelId) * 31)) * 31;
        String str = this.sharedTransitionKey;
        // A null key adds 0, so the example above stays at 31806.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BralaVoThreadFragmentArgs(component=");
        builder.append(this.component);
        builder.append(", channelId=");
        builder.append(this.channelId);
        builder.append(", threadId=");
        builder.append(this.threadId);
        builder.append(", sharedTransitionKey=");
        return StringSuffix.finishWithString(builder, this.sharedTransitionKey, ')');
    }
}
