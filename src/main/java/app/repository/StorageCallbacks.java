package app.repository;

/** Callbacks of the app's storage; app.storage.EmptyCallbacks leaves them all at their defaults. */
public interface StorageCallbacks {
}
