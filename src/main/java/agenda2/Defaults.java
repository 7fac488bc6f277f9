package agenda2;

import routes.ComponentRouteFactory;

public abstract class Defaults {
    public static final int NONE;

    // Assigned and instantiated when the class is initialised.
    static {
        // Zero serves as the "no value" sentinel.
        NONE = 0;
        // A throwaway instance is built for the side effects of its constructor at class load.
        new ComponentRouteFactory(16);
    }
}
