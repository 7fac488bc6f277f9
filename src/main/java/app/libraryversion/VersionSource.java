package app.libraryversion;

import android.content.Context;

/**
 * Supplies the version of a library.
 */
public interface VersionSource {

    /**
     * A null result makes LibraryVersionProvider's LibraryVersion construction throw.
     */
    String versionFor(Context c);
}
