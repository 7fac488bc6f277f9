/*
 * UI model reporting a further page of persons: whether every item is now loaded and the id of the
 * last person, with equality and hashing over both fields.
 */
package app.pelravan.person;

import kotlin.jvm.internal.Intrinsics;

import app.ui.util.CommonUtils;

public final class MorePersonsLoaded extends PelraVanChoosePersonUIModel {

    public final boolean hasLoadedAllItems;

    /**
     * May be null; equals then matches only another null id, and hashCode counts it as 0.
     */
    public final String lastPersonId;

    public MorePersonsLoaded(boolean loadedAll, String str) {
        this.hasLoadedAllItems = loadedAll;
        this.lastPersonId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MorePersonsLoaded)) {
            return false;
        }
        MorePersonsLoaded morePersonsLoaded = (MorePersonsLoaded) obj;
        return this.hasLoadedAllItems == morePersonsLoaded.hasLoadedAllItems && Intrinsics.areEqual(this.lastPersonId, morePersonsLoaded.lastPersonId);
    }

    @Override
    public final int hashCode() {
        boolean loadedAll = this.hasLoadedAllItems;
        int idHash = 0;
        // The flag adds 31 or 0 and the id hash is added on top; for example true with a null id
        // gives 31, and false with id "a" gives 97.
        int prefix = (loadedAll ? 1 : 0) * 31;
        String str = this.lastPersonId;
        if (str != null) {
            idHash = str.hashCode();
        }
        return prefix + idHash;
    }

    @Override
    public final String toString() {
        return CommonUtils.appendWithSeparator(new StringBuilder("MorePersonsLoaded(hasLoadedAllItems=").append(this.hasLoadedAllItems).append(", lastPersonId="), this.lastPersonId, ')');
    }
}
