/*
 * Carries the lead scan screen's navigation arguments: a required component plus an optional user,
 * deep link, request body and root-pop flag. fromBundle validates and reads a Bundle in nested
 * steps, and each failing branch ends in its own exception. equals, hashCode and toString cover
 * all five fields in the same order.
 */
package app.navigation.tormetor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.domain.user.body.GetEventUserDomainBody;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class TormeTorFragmentArgs implements NavArgs {
    /**
     * Only component is guaranteed non-null when fromBundle builds the object; user, deepLink and
     * domainBody may be null.
     */
    public final ComponentDomainModel component;
    public final UserDomainModel user;
    public final String deepLink;
    public final GetEventUserDomainBody domainBody;
    public final boolean popRootView;

    public TormeTorFragmentArgs( ComponentDomainModel componentDomainModel,  UserDomainModel userDomainModel, String deepLink,
            GetEventUserDomainBody getEventUserDomainBody, boolean popRootView) {
        this.component = componentDomainModel;
        this.user = userDomainModel;
        this.deepLink = deepLink;
        this.domainBody = getEventUserDomainBody;
        this.popRootView = popRootView;
    }

    /**
     * Optional keys that are absent fall back to null, except pop_root_view, which defaults to
     * true, unlike the false default on the bravano screen.
     */
    public static final TormeTorFragmentArgs fromBundle(Bundle bundle) {
        UserDomainModel userDomainModel;
        String deepLink;
        GetEventUserDomainBody getEventUserDomainBody;
        boolean popRootView;
        // The checks nest as key present, then declared type storable, then value non-null. Their
        // failures are thrown from the innermost check outward, so the missing-key error is the
        // last statement.
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", TormeTorFragmentArgs.class, "component")) {
            if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) 
                    || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
                // Bundle.get returns the raw stored object, so this cast throws ClassCastException
                // if the key holds another type.
                ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
                if (componentDomainModel != null) {
                    // Unlike component, a present user key holding null is accepted and gives a
                    // null user.
                    if (bundle.containsKey("user")) {
                        if (Parcelable.class.isAssignableFrom(UserDomainModel.class) 
                                || Serializable.class.isAssignableFrom(UserDomainModel.class)) {
                            userDomainModel = (UserDomainModel) bundle.get("user");
                        } else {
                            throw new UnsupportedOperationException(UserDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                        }
                    } else {
                        userDomainModel = null;
                    }
                    if (bundle.containsKey("deep_link")) {
                        deepLink = bundle.getString("deep_link");
                    } else {
                        deepLink = null;
                    }
                    // domain_body follows the same rules as user: absent or null gives null, and
                    // the type check runs only when the key exists.
                    if (bundle.containsKey("domain_body")) {
                        if (Parcelable.class.isAssignableFrom(GetEventUserDomainBody.class) 
                                || Serializable.class.isAssignableFrom(GetEventUserDomainBody.class)) {
                            getEventUserDomainBody = (GetEventUserDomainBody) bundle.get("domain_body");
                        } else {
                            throw new UnsupportedOperationException(GetEventUserDomainBody.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                        }
                    } else {
                        getEventUserDomainBody = null;
                    }
                    if (bundle.containsKey("pop_root_view")) {
                        popRootView = bundle.getBoolean("pop_root_view");
                    } else {
                        popRootView = true;
                    }
                    return new TormeTorFragmentArgs(componentDomainModel, userDomainModel, deepLink, getEventUserDomainBody, popRootView);
                }
                throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TormeTorFragmentArgs)) {
            return false;
        }
        TormeTorFragmentArgs tormeTorFragmentArgs = (TormeTorFragmentArgs) obj;
        // Each object field is compared with areEqual, which treats two nulls as equal, and the
        // flag is compared last; the first mismatch returns false.
        if (!Intrinsics.areEqual(this.component, tormeTorFragmentArgs.component) || 
                !Intrinsics.areEqual(this.user, tormeTorFragmentArgs.user) || 
                !Intrinsics.areEqual(this.deepLink, tormeTorFragmentArgs.deepLink) || 
                !Intrinsics.areEqual(this.domainBody, tormeTorFragmentArgs.domainBody) || 
                this.popRootView != tormeTorFragmentArgs.popRootView) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 31 and adds the next field's hash, using 0 for
        // null and 1 or 0 for the flag. With a component hash of 1, all optional fields null and a
        // true flag, the steps give 31, 961, 29791, 923521, then 923522.
        int hashCode = this.component.hashCode() * 31;
        UserDomainModel userDomainModel = this.user;
        int fieldHash = 0;
        if (userDomainModel != null) {
            fieldHash = userDomainModel.hashCode();
        }
        int userResult = (hashCode + fieldHash) * 31;
        String str = this.deepLink;
        int bodyHash = 0;
        // fieldHash still holds the user hash at this point, so both branches overwrite it.
        if (str != null) {
            fieldHash = str.hashCode();
        } else {
            fieldHash = 0;
        }
        int deepLinkResult = (userResult + fieldHash) * 31;
        GetEventUserDomainBody getEventUserDomainBody = this.domainBody;
        if (getEventUserDomainBody != null) {
           bodyHash = getEventUserDomainBody.hashCode();
        }
        return ((deepLinkResult + bodyHash) * 31) + (this.popRootView ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TormeTorFragmentArgs(component=");
        builder.append(this.component);
        builder.append(", user=");
        builder.append(this.user);
        builder.append(", deepLink=");
        builder.append(this.deepLink);
        builder.append(", domainBody=");
        builder.append(this.domainBody);
        builder.append(", popRootView=");
        // The flag and ')' go through the same helper that ends the bravano arguments' text.
        return NavigationHelpers.appendBooleanChar(builder, this.popRootView, ')');
    }
}
