package com.quaderel.domain.repository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;
import app.socialmedia.SocialMediaChannelsRequestBody;
import app.socialmedia.SocialMediaNewsRequestBody;

import ar.g_2;

import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by SocialMediaStorage. */
public interface SocialMediaRepository {
    c_2 isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    c_2 loadSocialMediaChannels(SocialMediaChannelsRequestBody body);

    c_2 loadSocialMediaNews(SocialMediaNewsRequestBody body);

    g_2 observeSocialMediaChannels(SocialMediaChannelsRequestBody body);
}
