/*
 * Implements StorageCallbacks with no members of its own, so the interface's defaults apply.
 */
package app.storage;

import app.repository.StorageCallbacks;

public final class EmptyCallbacks implements StorageCallbacks {
}
