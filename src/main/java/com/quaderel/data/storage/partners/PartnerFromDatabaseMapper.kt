package com.quaderel.data.storage.partners

import com.quaderel.data.database.model.partners.PartnerDB
import com.quaderel.data.mapper.DataModelMapper
import partners2.PartnerDomainModel

internal class PartnerFromDatabaseMapper : Function1<PartnerDB, PartnerDomainModel> {

    override fun invoke(partner: PartnerDB): PartnerDomainModel = DataModelMapper.toDomainPartner(partner)
}
