/*
 * Builds one domain contact person per stored contact, in list order, reading only the picture,
 * id, names, email and phone of each row.
 */
package com.quaderel.data.storage.partners

import com.quaderel.data.database.model.partners.PartnerContactPersonDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.bravano.model.ExhibitorContactPersonDomainModel

/** The partner's stored contact persons as persons the profile screens show. */
internal class ContactPersonsForPartnerMapper : Function1<List<PartnerContactPersonDB>, List<ExhibitorContactPersonDomainModel>> {

    override fun invoke(contactPersons: List<PartnerContactPersonDB>): List<ExhibitorContactPersonDomainModel> =
        contactPersons.map {
            // The id is passed as its toString() text, a null last name becomes an empty string,
            // and five arguments are always null, so those fields never come from storage.
            ExhibitorContactPersonDomainModel(
                DataModelMapper.toDomainAttachment(it.pictureAttachment),
                it.id.toString(),
                it.firstName,
                it.lastName ?: "",
                null,
                null,
                it.email,
                it.phone,
                null,
                null,
                null
            )
        }
}
