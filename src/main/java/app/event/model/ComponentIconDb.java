/*
 * Immutable value pairing an integer id with a required URL string, with equals, hashCode and
 * toString defined over both fields.
 */
package app.event.model;

import kotlin.jvm.internal.Intrinsics;


/**
 * Database holder for a component icon.
 *
 * @property uuid icon ID
 * @property url icon URL
 */
public final class ComponentIconDb {

    public final int uuid;
    public final String url;

    public ComponentIconDb(int uuid, String url) {
        // A null url throws here, so equals and hashCode never see a null url.
        Intrinsics.checkNotNullParameter(url, "url");
        this.uuid = uuid;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComponentIconDb)) {
            return false;
        }
        ComponentIconDb componentIconDb = (ComponentIconDb) obj;
        if (this.uuid != componentIconDb.uuid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, componentIconDb.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, uuid 2 gives url.hashCode() + 62; int overflow wraps silently.
        return this.url.hashCode() + (this.uuid * 31);
    }

    @Override
    public final String toString() {
        // The printed label is DBComponentIcon rather than the class name, so output reads like
        // DBComponentIcon(uuid=2, url=...).
        StringBuilder builder = new StringBuilder("DBComponentIcon(uuid=");
        builder.append(this.uuid);
        builder.append(", url=");
        return builder.append(this.url).append(')').toString();
    }
}
