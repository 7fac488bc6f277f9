/*
 * Holds navigation arguments: a required component model and an optional deep-link string, both
 * read from a Bundle by fromBundle. Parsing throws when the component key is absent, when the
 * model type cannot be stored in a Bundle, or when the stored component is null; a missing
 * "deep_link" key simply gives null. equals, hashCode and toString treat two instances with the
 * same component and deep link as the same value.
 */
package app.telberia;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.io.Serializable;

import app.navigation.NavigationHelpers;

import app.ui.util.CommonUtils;

public final class JalveTecFragmentArgs implements NavArgs {
    public final ComponentDomainModel component;

    public final String deepLink;

    public JalveTecFragmentArgs(ComponentDomainModel component, String deepLink) {
        this.component = component;
        this.deepLink = deepLink;
    }

    public static final JalveTecFragmentArgs fromBundle(Bundle bundle) {
        String deepLink;
        // The helper is given this class and the key "component"; a false result means the
        // required argument is missing.
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", JalveTecFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        }
        // The result of this check is fixed by the model's declared interfaces, so the last throw
        // is reached only if ComponentDomainModel is neither Parcelable nor Serializable.
        if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            ComponentDomainModel componentDomainModel = (ComponentDomainModel)bundle.get("component");
            if (componentDomainModel != null) {
                // deep_link is optional: without the key the field is null, otherwise it holds the
                // stored string.
                if (bundle.containsKey("deep_link")) {
                    deepLink = bundle.getString("deep_link");
                } else {
                    deepLink = null;
                }
                return new JalveTecFragmentArgs(componentDomainModel, deepLink);
            }
            throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
        }
        throw new UnsupportedOperationException(ComponentDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        JalveTecFragmentArgs jalveTecFragmentArgs = (JalveTecFragmentArgs)object;
        // Components are compared with equals, null-safely, and the deep links likewise, so two
        // null deep links count as equal.
        if (component != null ? component.equals(jalveTecFragmentArgs.component) : jalveTecFragmentArgs.component == null) {
            String str = deepLink;
            String str2 = jalveTecFragmentArgs.deepLink;
            if (!(str == null ? str2 == null : str.equals(str2))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = component.hashCode();
        return i * 31 + (deepLink == null ? 0 : deepLink.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JalveTecFragmentArgs(");
        sb = sb.append("component");
        sb = sb.append("=");
        sb = sb.append(component);
        sb = sb.append(",");
        sb = sb.append(" ");
        sb = sb.append("deepLink");
        sb = sb.append("=");
        // The shared helper appends the deep link and the closing ')' and returns the finished
        // text.
        return CommonUtils.appendWithSeparator(sb, deepLink, ')');
    }
}
