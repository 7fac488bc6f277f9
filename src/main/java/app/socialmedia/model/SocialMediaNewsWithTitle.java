/*
 * Pairs a stored social media news row with the channel row it belongs to. Two pairs are equal
 * only when both the channel and the news match.
 */
package app.socialmedia.model;

import com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB;
import com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB;

import kotlin.jvm.internal.Intrinsics;

public final class SocialMediaNewsWithTitle {
    public final SocialMediaChannelDB newsChannel;
    public final SocialMediaNewsDB news;

    public SocialMediaNewsWithTitle(SocialMediaChannelDB newsChannel, SocialMediaNewsDB news) {
        super();
        this.newsChannel = newsChannel;
        this.news = news;
    }

    @Override
    public final boolean equals(Object object) {

        if (this == object) {
            return true;
        } else if (!(object instanceof SocialMediaNewsWithTitle)) {
            return false;
        } else {
            SocialMediaChannelDB otherChannel = ((SocialMediaNewsWithTitle)object).newsChannel;

            // The channels are compared first, and the news rows are checked only when the
            // channels match; both comparisons go through the null-safe Intrinsics.areEqual.
            if (!Intrinsics.areEqual(this.newsChannel, otherChannel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.news, ((SocialMediaNewsWithTitle)object).news)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // For example, a channel hash of 2 and a news hash of 3 combine to 2 * 31 + 3 = 65.
        return this.newsChannel.hashCode() * 31 + this.news.hashCode();
    }

    @Override
    public final String toString() {
        // The output looks like SocialMediaNewsWithTitleDB(newsChannel=..., news=...), using each
        // row's own toString.
        return "SocialMediaNewsWithTitleDB(newsChannel=" + this.newsChannel + ", news=" + this.news + ')';
    }


}
