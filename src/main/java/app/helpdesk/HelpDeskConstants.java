/*
 * Exposes pinnedHashes, a static list of three fixed string constants built once at class load.
 */
package app.helpdesk;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class HelpDeskConstants {

    public static final List pinnedHashes = CollectionsKt.listOf("bd1329cb4220d7d05e19bcd5d6d6029edae878", "8c247111e0c697f428f985e4d2d2e920719cb1", "9e4d956152e0045446bac1ba447534ad8b3a90");
}
