// Stand-in for dagger-android's HasServiceInjector under the name R8 gave it (package ip): the marker
// that FCMService checks on the Application before it injects itself. No member of it is called.
package ip;

public interface e_2 {
}
