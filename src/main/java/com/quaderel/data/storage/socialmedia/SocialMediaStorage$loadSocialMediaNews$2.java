package com.quaderel.data.storage.socialmedia;

import app.socialmedia.SocialMediaNewsMetaModel;
import app.socialmedia.model.PagedSocialMediaNews;

import com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB;

import kotlin.jvm.functions.Function1;

/**
 * What the next page request needs: the creation time of the page's oldest news (null for an
 * empty page) and whether the server has more.
 */
public final class SocialMediaStorage$loadSocialMediaNews$2 implements Function1<PagedSocialMediaNews, SocialMediaNewsMetaModel> {
    @Override
    public SocialMediaNewsMetaModel invoke(PagedSocialMediaNews page) {
        Long lastNewsTimestamp = null;
        for (Object item : page.news) {
            long createdAt = ((SocialMediaNewsDB) item).createdAt;
            if (lastNewsTimestamp == null || createdAt < lastNewsTimestamp) {
                lastNewsTimestamp = createdAt;
            }
        }
        return new SocialMediaNewsMetaModel(lastNewsTimestamp, page.hasMoreItems);
    }
}
