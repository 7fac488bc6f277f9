/*
 * Builds a space-separated list of "name/version" entries once, at construction. On each describe
 * call it appends the entries the registry currently holds, if it has any.
 */
package app.libraryversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionReport {

    public final String versionList;
    public final ComponentAttendeesSearchConfigCreator registry;

    public LibraryVersionReport(Set<LibraryVersion> libraryVersions, ComponentAttendeesSearchConfigCreator registry) {
        this.versionList = formatVersions(libraryVersions);
        this.registry = registry;
    }

    public final String describe() {
        ComponentAttendeesSearchConfigCreator registry = this.registry;
        Set<LibraryVersion> registered;
        // The registry's set is locked while the read-only view is made; only the view's emptiness
        // decides whether a second formatted list follows.
        synchronized ((Set) registry.libraryVersions) {
            registered = Collections.unmodifiableSet((Set<LibraryVersion>) registry.libraryVersions);
        }
        return !registered.isEmpty() ? versionList + " " + formatVersions(registry.getLibraryVersions()) : versionList;
    }

    /**
     * Example: entries (core, 1.2) and (ui, 3.0) give "core/1.2 ui/3.0" in the set's iteration
     * order, with no trailing space; an empty set gives an empty string.
     */
    public static String formatVersions(Set<LibraryVersion> entries) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> it = entries.iterator();
        while (it.hasNext()) {
            LibraryVersion entry = it.next();
            builder.append(entry.libraryName);
            builder.append('/');
            builder.append(entry.version);
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
