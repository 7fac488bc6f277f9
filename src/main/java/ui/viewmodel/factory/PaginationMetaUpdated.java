/*
 * Value object describing the user-list paging position: whether the end was reached and the id of
 * the last user loaded, which can be null. PaginationObserver builds it from each page response;
 * equality and hashing cover both fields.
 */
package ui.viewmodel.factory;

import app.ui.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PaginationMetaUpdated extends CheckInViewState {
    /**
     * Set from the inverse of the response's hasMoreItems, so a page reporting more items gives
     * false.
     */
    public final boolean hasLoadedAllItems;
    public final String lastUserId;

    public PaginationMetaUpdated(boolean hasLoadedAllItems, String str) {
        this.hasLoadedAllItems = hasLoadedAllItems;
        this.lastUserId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaginationMetaUpdated)) {
            return false;
        }
        PaginationMetaUpdated paginationMetaUpdated = (PaginationMetaUpdated) obj;
        if (this.hasLoadedAllItems != paginationMetaUpdated.hasLoadedAllItems) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastUserId, paginationMetaUpdated.lastUserId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean loadedAll = this.hasLoadedAllItems;
        // Example: true with lastUserId "u1" gives 31 + "u1".hashCode(); false with a null id
        // gives 0.
        int result = (loadedAll ? 1 : 0) * 31;
        String str = this.lastUserId;
        if (str == null) {
            return result;
        }
        return result + str.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PaginationMetaUpdated(hasLoadedAllItems=");
        builder.append(this.hasLoadedAllItems);
        builder.append(", lastUserId=");
        return CommonUtils.appendWithSeparator(builder, this.lastUserId, ')');
    }
}
