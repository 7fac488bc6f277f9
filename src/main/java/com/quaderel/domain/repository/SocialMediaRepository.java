/*
 * Declares the social-media operations: a check whether a component's data is loaded, loading
 * channels or news as raw Singles, and a raw Observable of channels that takes the same body type
 * as loading them.
 */
package com.quaderel.domain.repository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;
import app.socialmedia.SocialMediaChannelsRequestBody;
import app.socialmedia.SocialMediaNewsRequestBody;

import io.reactivex.Observable;

import io.reactivex.Single;

/** Source of the app's data for use cases; implemented by SocialMediaStorage. */
public interface SocialMediaRepository {
    Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    Single loadSocialMediaChannels(SocialMediaChannelsRequestBody body);

    Single loadSocialMediaNews(SocialMediaNewsRequestBody body);

    Observable observeSocialMediaChannels(SocialMediaChannelsRequestBody body);
}
