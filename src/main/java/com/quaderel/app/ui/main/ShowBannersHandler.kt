/*
 * Asks Picasso to prefetch every banner image with no callback, then returns true; an empty list
 * simply returns true.
 */
package com.quaderel.app.ui.main

import banners.BannerDomainModel
import com.squareup.picasso.Picasso

object ShowBannersHandler : ((List<BannerDomainModel>) -> Boolean) {

    override fun invoke(banners: List<BannerDomainModel>) = true.also {
        banners.forEach {
            Picasso.get().load(it.image.url).fetch(null)
        }
    }

}
