package keys;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the crash-reporting library's custom keys; readers copy map while holding this object's lock. */
public final class KeysMap {
    public final Map<String, String> map = new HashMap<>();

    public synchronized Map<String, String> getKeys() {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }
}
