/*
 * Writes the news of one loaded page through the news DAO's insertNewEntities.
 */
package com.quaderel.data.storage.socialmedia;

import app.socialmedia.SocialMediaNewsRequestBody;
import app.socialmedia.model.PagedSocialMediaNews;

import kotlin.jvm.functions.Function1;

/** Stores the news of the loaded page. */
public final class SocialMediaStorage$loadSocialMediaNews$1 implements Function1<PagedSocialMediaNews, Object> {
    public final SocialMediaStorage this$0;
    public final SocialMediaNewsRequestBody $body;

    public SocialMediaStorage$loadSocialMediaNews$1(SocialMediaStorage storage, SocialMediaNewsRequestBody body) {
        this.this$0 = storage;
        this.$body = body;
    }

    @Override
    public Object invoke(PagedSocialMediaNews page) {
        // Only the page's news list is stored; hasMoreItems is not written here. An empty page
        // inserts an empty list.
        this$0.newsDao.insertNewEntities(page.news);
        return kotlin.Unit.INSTANCE;
    }
}
