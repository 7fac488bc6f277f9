/*
 * Models a channel as an immutable value, identified by id and componentId, with a name and a
 * default flag. equals, hashCode and toString each cover all four fields.
 */
package app.velvelix;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class BralaVoChannelDomainModel {

    public final int id;
    public final String name;
    public final int componentId;
    public final boolean isDefault;

    /**
     * The parameter order is id, componentId, name, isDefault. This differs from both the field
     * order and the toString order, so callers must pass componentId second. Only name is
     * null-checked.
     */
    public BralaVoChannelDomainModel(int id, int componentId, String name, boolean isDefault) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.isDefault = isDefault;
        this.componentId = componentId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BralaVoChannelDomainModel)) {
            return false;
        }
        BralaVoChannelDomainModel feedwallchanneldomainmodel = (BralaVoChannelDomainModel)obj;
        // Comparison order is id, name, isDefault, componentId, and the first mismatch returns
        // false.
        if (id != feedwallchanneldomainmodel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, feedwallchanneldomainmodel.name)) {
            return false;
        }
        if (isDefault != feedwallchanneldomainmodel.isDefault) {
            return false;
        }
        return componentId == feedwallchanneldomainmodel.componentId;
    }

    public int hashCode() {
        // Starts from scaledHash of name seeded with id * 31, adds 1 when isDefault, multiplies by
        // 31 and adds componentId. For example, with the default flag off the sum before the final
        // step is the scaledHash result alone.
        return (NavigationHelpers.scaledHash(name, id * 31, 31) + (isDefault ? 1 : 0)) * 31 + componentId;
    }

    public String toString() {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("BralaVoChannelDomainModel(id=");
        stringbuilder.append(id);
        stringbuilder.append(", name=");
        stringbuilder.append(name);
        stringbuilder.append(", isDefault=");
        stringbuilder.append(isDefault);
        stringbuilder.append(", componentId=");
        return NavigationHelpers.appendIntChar(stringbuilder, componentId, ')');
    }
}
