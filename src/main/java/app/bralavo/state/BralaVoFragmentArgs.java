/*
 * Navigation arguments that pair a ComponentDomainModel with an optional deep-link string; they
 * are built from a Bundle through a shared helper and compared field by field.
 */
package app.bralavo.state;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class BralaVoFragmentArgs implements NavArgs {

    public final ComponentDomainModel component;
    public final String deepLink;

    public BralaVoFragmentArgs(ComponentDomainModel component, String deepLink) {
        this.component = component;
        this.deepLink = deepLink;
    }

    public static BralaVoFragmentArgs fromBundle(Bundle bundle) {
        // Bundle parsing is delegated entirely to extractComponentArgs, and this method adds no
        // checks of its own.
        return app.util3.AppUtilsKt.extractComponentArgs(bundle);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BralaVoFragmentArgs)) return false;
        BralaVoFragmentArgs that = (BralaVoFragmentArgs) object;

        ComponentDomainModel component = that.component;
        if (!Intrinsics.areEqual(this.component, component)) return false;

        String deepLink = that.deepLink;
        if (!Intrinsics.areEqual(this.deepLink, deepLink)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Requires a non-null component, while a null deepLink counts as 0. For a component hash
        // of 7 and no deep link the result is 31 * 7 + 0 = 217.
        int result = component.hashCode();
        result = 31 * result + (deepLink == null ? 0 : deepLink.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("BralaVoFragmentArgs(");

        s.append("component=");
        s.append(component);

        s.append(", deepLink=");
        s.append(deepLink);
        s.append(')');

        return s.toString();
    }
}
