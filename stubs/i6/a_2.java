// Stand-in for firebase-common's platforminfo LibraryVersion under its shipped name: a library's
// name and version for the user agent.
package i6;

public final class a_2 {
    public final String name;
    public final String version;

    public a_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
