/*
 * Converts a SocialMediaResponse into one page of SocialMediaNewsDB rows, together with the
 * response's flag saying whether more pages follow.
 */
package com.quaderel.data.rest

import app.socialmedia.model.PagedSocialMediaNews
import com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.socialmedia.SocialMediaResponse
import dates.DateUtils

internal class GetSocialMediaNewsMapper : (Any) -> PagedSocialMediaNews {

    override fun invoke(item: Any): PagedSocialMediaNews {
        val response = item as SocialMediaResponse
        // The order of the news is kept. A null title or message becomes an empty string, and
        // createdAt is turned into milliseconds by DateUtils.
        val newItems = response.news.map {
            SocialMediaNewsDB(
                id = it.id,
                title = it.title.orEmpty(),
                message = it.message.orEmpty(),
                uuid = it.uuid,
                type = it.type,
                createdAt = DateUtils.toMillis(it.createdAt),
                // a missing or blank remote URL is stored as null
                remoteUrl = it.remoteUrl.orEmpty().ifBlank { null },
                channelId = it.mediumId,
                image = with(RestModelMapper) { it.image.toAttachmentDb() }
            )
        }
        // The rows are copied into a new ArrayList and paired with meta.isMore from the same
        // response.
        return PagedSocialMediaNews(ArrayList(newItems), response.meta.isMore)
    }
}
