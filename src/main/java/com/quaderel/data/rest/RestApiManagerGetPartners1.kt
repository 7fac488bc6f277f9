/*
 * Flattens a tree of partner categories, their partners and each partner's contact people into
 * three flat lists, returned together in one PartnersCategoriesWithPartnersAndContactPersonsDB. A
 * single depth-first pass appends to all three lists, so the rows keep response order: a category,
 * then its partners, and each partner's contact people after it. Parent links are not taken from
 * the nesting; each row copies its parent id from its own response field.
 */
package com.quaderel.data.rest

import app.partners.PartnersCategoriesWithPartnersAndContactPersonsDB
import com.quaderel.data.database.model.partners.PartnerContactPersonDB
import com.quaderel.data.database.model.partners.PartnerDB
import com.quaderel.data.database.model.partners.PartnersCategoryDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.partners.PartnerContactPersonResponse
import com.quaderel.data.rest.model.partners.PartnerResponse
import com.quaderel.data.rest.model.partners.PartnersCategoryResponse

class RestApiManagerGetPartners1 : Function1<List<PartnersCategoryResponse>, PartnersCategoriesWithPartnersAndContactPersonsDB> {
  override fun invoke(p1: List<PartnersCategoryResponse>) = p1.run {
    // These lists are shared by the nested loops. A category without partners still adds its
    // category row, and a partner without contact people still adds its partner row.
    val categoryDBs = mutableListOf<PartnersCategoryDB>()
    val partnerDBs = mutableListOf<PartnerDB>()
    val contactPersonDBs = mutableListOf<PartnerContactPersonDB>()
    forEach { partnersCategoryResponse: PartnersCategoryResponse ->
      categoryDBs += PartnersCategoryDB(
        id = partnersCategoryResponse.id,
        partnersComponentId = partnersCategoryResponse.partnersComponentId,
        level = partnersCategoryResponse.level,
        order = partnersCategoryResponse.order,
        name = partnersCategoryResponse.name ?: ""
      )
      // Partner names missing in the response become empty strings, as category names do above,
      // and the phone is built by RestModelMapper.toPhoneNumber from the country code and the
      // number.
      val partners = partnersCategoryResponse.partners
      partners.forEach { partnerResponse: PartnerResponse ->
        partnerDBs += PartnerDB(
          id = partnerResponse.id,
          partnersCategoryId = partnerResponse.partnersCategoryId,
          order = partnerResponse.order,
          name = partnerResponse.name ?: "",
          subname = partnerResponse.subname,
          description = partnerResponse.description,
          forLoggedContact = partnerResponse.forLoggedContact,
          phone = RestModelMapper.toPhoneNumber(partnerResponse.phoneCountryCode, partnerResponse.phone),
          email = partnerResponse.email,
          www = partnerResponse.www,
          forLoggedSocialMedia = partnerResponse.forLoggedSocialMedia,
          facebookProfile = partnerResponse.facebookProfile,
          twitterProfile = partnerResponse.twitterProfile,
          googleProfile = partnerResponse.googleProfile,
          linkedProfile = partnerResponse.linkedProfile,
          youtubeProfile = partnerResponse.youtubeUrl,
          instagramProfile = partnerResponse.instagramUrl,
          pictureAttachment = with(RestModelMapper) { partnerResponse.picture.toAttachmentDb() }
        )
        // Contact people take partnerId from their own response, so a value that differs from the
        // enclosing partner is kept as sent; phone and picture are converted the same way as for
        // partners.
        partnerResponse.contactPeople.forEach { partnerContactPersonResponse: PartnerContactPersonResponse ->
          contactPersonDBs.add(
            PartnerContactPersonDB(
              id = partnerContactPersonResponse.id,
              partnerId = partnerContactPersonResponse.partnerId,
              order = partnerContactPersonResponse.order,
              firstName = partnerContactPersonResponse.firstName,
              lastName = partnerContactPersonResponse.lastName,
              description = partnerContactPersonResponse.description,
              phone = RestModelMapper.toPhoneNumber(partnerContactPersonResponse.phoneCountryCode, partnerContactPersonResponse.phone),
              email = partnerContactPersonResponse.email,
              pictureAttachment = with(RestModelMapper) { partnerContactPersonResponse.picture.toAttachmentDb() }
            )
          )
        }
      }
    }
    // Copies each mutable list into a new ArrayList for the result.
    PartnersCategoriesWithPartnersAndContactPersonsDB(ArrayList(categoryDBs), ArrayList(partnerDBs), ArrayList(contactPersonDBs))
  }
}
