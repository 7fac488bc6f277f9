package com.quaderel.data.storage.partners

import com.quaderel.data.database.model.partners.PartnerDB
import com.quaderel.data.mapper.DataModelMapper
import partners2.PartnerDomainModel

internal class SearchPartnersFromComponentMapper : Function1<List<PartnerDB>, List<PartnerDomainModel>> {

    override fun invoke(partners: List<PartnerDB>): List<PartnerDomainModel> = DataModelMapper.toDomainPartners(partners)
}
