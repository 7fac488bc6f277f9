package com.quaderel.domain.repository;

import vk.BravanoSearchParams;

import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by BravanoStorage. */
public interface BravanoRepository {

    c_2 searchBravanoByPhrase(BravanoSearchParams bravanoSearchParams);
}
