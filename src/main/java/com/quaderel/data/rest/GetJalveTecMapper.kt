/*
 * Flattens categories that each hold a list of items into two row lists, one JalveTecCategoryDB
 * per category and one AudioVisualDB per item, and returns them together.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.jalvetec.AudioVisualDB
import com.quaderel.data.database.model.jalvetec.JalveTecCategoryDB
import com.quaderel.data.mapper.RestModelMapper
import app.model.jalvetec.JalveTecCategoriesWithJalveTec
import com.quaderel.data.rest.model.jalvetec.JalveTecCategoryResponse

internal object GetJalveTecMapper : (List<JalveTecCategoryResponse>) -> JalveTecCategoriesWithJalveTec {

    override fun invoke(p1: List<JalveTecCategoryResponse>): JalveTecCategoriesWithJalveTec {
        val categoriesDB = ArrayList<JalveTecCategoryDB>()
        val itemsDB = ArrayList<AudioVisualDB>()

        p1.forEach { categoryResponse ->

            categoriesDB.add(
                JalveTecCategoryDB(
                    id = categoryResponse.id,
                    componentId = categoryResponse.componentId,
                    name = categoryResponse.name,
                    order = categoryResponse.order
                )
            )

            // Each item gets the enclosing category's id as jalveTecCategoryId, which is what
            // links the two flat lists once the nesting is gone. Attachments convert through
            // RestModelMapper's toAttachmentDb.
            itemsDB.addAll(categoryResponse.jalveTec.map { item ->
                AudioVisualDB(
                    id = item.id,
                    jalveTecCategoryId = categoryResponse.id,
                    order = item.order,
                    title = item.title,
                    type = item.type,
                    linkUrl = item.linkUrl,
                    attachment = with(RestModelMapper) { item.attachment.toAttachmentDb() }
                )
            })
        }

        // Rows keep response order, so category A with two items and category B with one give two
        // category rows and three item rows.
        return JalveTecCategoriesWithJalveTec(categoriesDB, itemsDB)
    }

}
