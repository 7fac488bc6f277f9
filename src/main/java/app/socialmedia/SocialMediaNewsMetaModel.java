/*
 * Immutable pair of a nullable last-news timestamp and a flag saying whether more items exist.
 * Equality and hashing treat a null timestamp as a regular value, so two instances with null
 * timestamps and the same flag are equal.
 */
package app.socialmedia;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class SocialMediaNewsMetaModel {

    public final Long lastNewsTimestamp;
    public final boolean hasMoreItems;

    public SocialMediaNewsMetaModel(Long lastNewsTimestamp, boolean hasMoreItems) {
        this.lastNewsTimestamp = lastNewsTimestamp;
        this.hasMoreItems = hasMoreItems;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialMediaNewsMetaModel)) {
            return false;
        }

        SocialMediaNewsMetaModel socialMediaNewsMetaModel = (SocialMediaNewsMetaModel) obj;
        
        // Intrinsics.areEqual compares the boxed Longs by value and accepts null on either side.
        if (!Intrinsics.areEqual(lastNewsTimestamp, socialMediaNewsMetaModel.lastNewsTimestamp)) {
            return false;
        }

        return hasMoreItems == socialMediaNewsMetaModel.hasMoreItems;
    }

    @Override
    public final int hashCode() {
        // A null timestamp contributes 0; timestamp 10 gives 10*31 = 310.
        int hashCode = ((lastNewsTimestamp == null ? 0 : lastNewsTimestamp.hashCode()) * 31);
        int hasMore = hasMoreItems ? 1 : 0;

        // The ternary maps true to 1 and false to 0, so the example above hashes to 311 when more
        // items exist and 310 otherwise.
        return hashCode + (hasMore != 0 ? 1 : hasMore);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SocialMediaNewsMetaDomainModel(lastNewsTimestamp=");
        sb.append(lastNewsTimestamp);
        sb.append(", hasMoreItems=");
        // The flag is written last, followed by the closing parenthesis.
        return NavigationHelpers.appendBooleanChar(sb, hasMoreItems, ')');
    }
}
