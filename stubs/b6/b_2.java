// Stand-in for Firebase's Deferred under the name R8 gave it (b6): a(handler) = whenAvailable.
package b6;

public interface b_2 {
    void a(a_2 handler);
}
