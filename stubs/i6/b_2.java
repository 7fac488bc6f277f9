// Stand-in for firebase-common's DefaultUserAgentPublisher under its shipped name: the user agent
// is every known library as "name/version", separated by spaces.
package i6;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class b_2 {
    private final Set versions;
    private final c_2 registrar;

    public b_2(Set versions, c_2 registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }

    public String getUserAgent() {
        List<String> parts = new ArrayList<>();
        for (Object version : versions) {
            parts.add(((a_2) version).name + "/" + ((a_2) version).version);
        }
        for (a_2 version : registrar.versions) {
            parts.add(version.name + "/" + version.version);
        }
        return String.join(" ", parts);
    }
}
