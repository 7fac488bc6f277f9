// Stand-in for Firebase's Deferred.DeferredHandler under the name R8 gave it (b6): e(provider) is
// told the provider once it is available.
package b6;

public interface a_2 {
    void e(c_2 provider);
}
