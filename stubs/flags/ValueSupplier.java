// Stand-in for a Google measurement internal (a supplier of one flag value) under the name the
// app's merged analytics class implements; its value is the analytics session setting.
package flags;

public interface ValueSupplier {
    Object getSessionId();
}
