// Stand-in for firebase-common's GlobalLibraryVersionRegistrar under its shipped name: the library
// versions registered outside the component container (d is the shared instance).
package i6;

import java.util.HashSet;
import java.util.Set;

public final class c_2 {
    public static volatile c_2 d;
    public final Set<a_2> versions = new HashSet<>();

    public c_2(int kind) {
    }
}
