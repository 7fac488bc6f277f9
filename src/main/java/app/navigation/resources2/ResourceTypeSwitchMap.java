package app.navigation.resources2;

import com.quaderel.domain.resources.ResourceType;

public abstract class ResourceTypeSwitchMap {
    // Maps ResourceType ordinals to the case labels used in switches over the type.
    public static final int[] $SwitchMap$com$quaderel$domain$resources$ResourceType;

    static {
        // Sized by the enum's current values; constants left unmapped keep 0, which matches no
        // case label.
        int[] map = new int[ResourceType.values().length];
        try {
            map[ResourceType.WWW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResourceType.HTML.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaderel$domain$resources$ResourceType = map;
    }
}
