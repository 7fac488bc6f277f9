// Stand-in for Firebase's inject Provider under the name R8 gave it (b6): the served interface.
package b6;

public interface c_2 extends com.google.firebase.inject.Provider<Object> {
}
