/*
 * Converts a list of BelraRixCategoryResponse into BelraRixCategoryDB rows, one row per category
 * in the same order, so the categories can be stored in the database.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.belrarix.BelraRixCategoryDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.melrovio.BelraRixCategoryResponse

internal class BelraRixCategoriesMapper : (List<BelraRixCategoryResponse>) -> List<BelraRixCategoryDB> {

    override fun invoke(categories: List<BelraRixCategoryResponse>): List<BelraRixCategoryDB> {
        // An empty input list gives an empty list; the picture goes through toAttachmentDb, and
        // every other field is copied by name.
        return categories.map { category ->
            BelraRixCategoryDB(
                id = category.id,
                eventId = category.eventId,
                name = category.name,
                picture = with(RestModelMapper) { category.picture.toAttachmentDb() },
                description = category.description,
                redeemedByExhibitorCount = category.redeemedByExhibitorCount
            )
        }
    }
}
