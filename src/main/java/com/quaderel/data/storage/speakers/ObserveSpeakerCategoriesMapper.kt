/*
 * Groups speaker-category rows into domain categories: each category visible in details appears
 * once, ordered by its order field, holding the domain speakers of every row that shares its id.
 */
package com.quaderel.data.storage.speakers

import app.speaker.models.SpeakerCategoryDomainModel
import speaker.SpeakerCategoryWithSpeakers
import com.quaderel.data.mapper.DataModelMapper
import app.ui.util2.SortComparator

internal class ObserveSpeakerCategoriesMapper : (List<SpeakerCategoryWithSpeakers>) -> List<SpeakerCategoryDomainModel> {
    override
    fun invoke(categoryWithSpeakers: List<SpeakerCategoryWithSpeakers>): List<SpeakerCategoryDomainModel> {
        // Example: rows (A,s1), (B,s2), (A,s3) with A.order 2 and B.order 1 give categories B then
        // A, where A holds s1 and s3.
        categoryWithSpeakers.map {
                it.speakerCategory
            }.filter {
                it.visibleInDetails
            }.distinctBy {
                it.id
            }.sortedBy {
                it.order
            }.let { categories ->
                return categories.map { category ->
                    SpeakerCategoryDomainModel(
                        category.id,
                        category.order,
                        category.title,
                        categoryWithSpeakers.filter {
                            it.speakerCategory.id == category.id
                        }.sortedWith(SortComparator(7)).map {
                            DataModelMapper.toDomainSpeaker(it.speaker)
                        },
                        category.visibleOnList,
                        category.visibleInDetails
                    )
                }
            }
    }
}
