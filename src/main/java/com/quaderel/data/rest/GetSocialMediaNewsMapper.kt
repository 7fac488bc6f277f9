package com.quaderel.data.rest

import com.quaderel.data.database.model.socialmedia.PagedSocialMediaNewsDB
import com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.socialmedia.SocialMediaResponse
import dates.DateUtils

/**
 * Turns one social media page response into stored news rows plus the flag telling whether another
 * page can be fetched.
 */
internal class GetSocialMediaNewsMapper : (Any) -> PagedSocialMediaNewsDB {

    override fun invoke(item: Any): PagedSocialMediaNewsDB {
        // Any other input type fails here with a ClassCastException.
        val response = item as SocialMediaResponse
        val newItems = response.news.map {
            SocialMediaNewsDB(
                id = it.id,
                title = it.title.orEmpty(),
                message = it.message.orEmpty(),
                uuid = it.uuid,
                type = it.type,
                data = DateUtils.parseToMillis(it.createdAt),
                // a missing or blank remote URL is stored as null
                url = it.remoteUrl.orEmpty().ifBlank { null },
                idInMedium = it.mediumId,
                image = RestModelMapper.toAttachmentModel(it.image)
            )
        }
        // An empty news list still yields a page, carrying only the more-pages flag.
        return PagedSocialMediaNewsDB(newItems, response.meta.isMore)
    }
}
