package kr;

/** Stand-in for javax.inject.Provider under its shipped (obfuscated) name. */
public interface a_2<T> extends javax.inject.Provider<T> {
}
