/*
 * Turns each category row with its partners into one domain category, in the order given, so an
 * empty query result gives an empty list.
 */
package com.quaderel.data.storage.partners

import app.partners.PartnersCategoryWithPartnersDB
import com.quaderel.data.database.model.partners.PartnerDB
import com.quaderel.data.mapper.DataModelMapper
import partners2.PartnersCategoryDomainModel

/** Each stored category with its partners, in the order the query gives. */
internal class ObservePartnerCategoriesMapper :
    Function1<List<PartnersCategoryWithPartnersDB>, List<PartnersCategoryDomainModel>> {

    override fun invoke(categories: List<PartnersCategoryWithPartnersDB>): List<PartnersCategoryDomainModel> =
        categories.map {
            // Id, level, order and name are copied unchanged; the partners list is cast to
            // PartnerDB rows before DataModelMapper converts it.
            PartnersCategoryDomainModel(
                it.category.id,
                it.category.level,
                it.category.order,
                it.category.name,
                DataModelMapper.toDomainPartners(it.partners as List<PartnerDB>)
            )
        }
}
