package common;

/** Stand-in for the crash-reporting library's installation identity handed to its data collector. */
public interface AppIdentity {
}
