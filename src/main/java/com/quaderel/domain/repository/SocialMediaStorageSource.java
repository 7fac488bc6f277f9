package com.quaderel.domain.repository;

/** Source of the app's data for use cases; implemented by SocialMediaStorage. */
public interface SocialMediaStorageSource {
}
