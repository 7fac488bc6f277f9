/*
 * Holds one page of social media news items along with a flag saying whether more items exist.
 * Equality and hashing cover both fields.
 */
package app.socialmedia.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PagedSocialMediaNews {
    public final List news;
    public final boolean hasMoreItems;

    /**
     * The constructor accepts an ArrayList, but the field is declared as a plain List.
     */
    public PagedSocialMediaNews(ArrayList list, boolean hasMoreItems) {
        this.news     = list;
        this.hasMoreItems = hasMoreItems;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof PagedSocialMediaNews)) {
            return false;
        } else {
            List otherNews = ((PagedSocialMediaNews)object).news;
            // Kotlin's Intrinsics.areEqual is null-safe and delegates to List.equals, which
            // compares elements pairwise in order.
            if (!Intrinsics.areEqual(this.news, otherNews)) {
                return false;
            } else {
                return this.hasMoreItems == ((PagedSocialMediaNews)object).hasMoreItems;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.news.hashCode();
        int hasMoreItemsHash = this.hasMoreItems ? 1 : 0;
        // For example, a list hash of 5 with hasMoreItems true gives 5 * 31 + 1 = 156.
        return result * 31 + hasMoreItemsHash;
    }

    @Override
    public final String toString() {
        StringBuilder _builder = new StringBuilder();
        // The output looks like PagedSocialMediaNewsDB(news=[...], hasMoreItems=true).
        _builder.append("PagedSocialMediaNewsDB(news=");
        _builder.append(this.news);
        _builder.append(", hasMoreItems=");
        _builder.append(this.hasMoreItems);
        _builder.append(')');
        return _builder.toString();
    }
}
