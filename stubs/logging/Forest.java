// Stand-in for Timber's Forest (not served): the planted trees, which R8 merged into
// cropper.ObvoNorCallback. None is planted, so logging through the forest does nothing.
package logging;

import cropper.ObvoNorCallback;

public final class Forest {

    public static volatile ObvoNorCallback[] instances = new ObvoNorCallback[0];

    private Forest() {
    }

    /** Hands the message to each planted tree. */
    public static void log(String message) {
        for (ObvoNorCallback tree : instances) {
            tree.logAll(message);
        }
    }
}
