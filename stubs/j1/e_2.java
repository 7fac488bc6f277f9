// Stand-in for a class R8 merged from several builders under this name (j1); the app uses it as
// Firebase Installations' InstallationTokenResult.Builder (kind 15): c = token, d = expiration
// timestamp, g = creation timestamp, each set by the caller.
package j1;

public final class e_2 {
    public final int kind;
    public Object c;
    public Object d;
    public Object g;

    public e_2(int kind) {
        this.kind = kind;
    }
}
