package com.quaderel.data.storage.socialmedia;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The social media component counts as loaded once one of its channels has stored news. */
public final class SocialMediaStorage$isComponentDataLoaded$1 implements Function1<List<?>, Boolean> {
    public static final SocialMediaStorage$isComponentDataLoaded$1 INSTANCE = new SocialMediaStorage$isComponentDataLoaded$1();

    @Override
    public Boolean invoke(List<?> newsIds) {
        return !newsIds.isEmpty();
    }
}
