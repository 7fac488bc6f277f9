package com.quaderel.domain.repository;

import vk.BravanoSearchParams;

import io.reactivex.Single;

/** Source of the app's data for use cases; implemented by BravanoStorage. */
public interface BravanoRepository {

    Single searchBravanoByPhrase(BravanoSearchParams bravanoSearchParams);
}
