/*
 * Table from ResourceType ordinal to switch case number: WWW gives 1, HTML gives 2 and any other
 * constant gives 0. The NoSuchFieldError catches let the table build even if a constant is absent
 * at runtime.
 */
package app.navigation.resources;

import com.quaderel.domain.resources.ResourceType;

public abstract class ResourceTypeMap {
    public static final int[] $SwitchMap$com$quaderel$domain$resources$ResourceType;

    static {
        int[] ordinals = new int[ResourceType.values().length];
        try {
            ordinals[ResourceType.WWW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ResourceType.HTML.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaderel$domain$resources$ResourceType = ordinals;
    }
}
