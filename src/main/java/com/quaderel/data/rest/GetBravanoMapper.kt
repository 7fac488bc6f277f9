/*
 * Flattens a list of exhibitor responses into four row lists (exhibitors, contact persons, contact
 * users and attachments), gathered in one pass and returned together as one insert model. Each
 * exhibitor adds exactly one exhibitor row and any number of child rows, so the child lists can be
 * longer or shorter than the exhibitor list. Child rows from all exhibitors are appended in input
 * order, and an empty input gives four empty lists.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.bravano.ExhibitorAttachmentDB
import com.quaderel.data.database.model.bravano.ExhibitorContactPersonDB
import com.quaderel.data.database.model.bravano.ExhibitorContactUserDB
import com.quaderel.data.database.model.bravano.ExhibitorDB
import bravano.BravanoDBInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.bravano.ExhibitorResponse

internal class GetBravanoMapper : (List<ExhibitorResponse>) -> BravanoDBInsertModel {

    override fun invoke(bravanoResponse: List<ExhibitorResponse>): BravanoDBInsertModel {
        // These accumulators span the whole loop: each iteration appends to them, and none is
        // reset between exhibitors.
        val bravanoDB = ArrayList<ExhibitorDB>()
        val contactPersonsDB = ArrayList<ExhibitorContactPersonDB>()
        val contactUsersDB = ArrayList<ExhibitorContactUserDB>()
        val attachmentsDB = ArrayList<ExhibitorAttachmentDB>()

        // One pass per exhibitor fills all four lists.
        bravanoResponse.forEach { exhibitorResponse ->
            bravanoDB += RestModelMapper.toExhibitorDB(exhibitorResponse)

            // Contact persons take exhibitorId from their own response field, not from the
            // enclosing exhibitor, unlike contact users and attachments below. A missing
            // description, email or formatted phone becomes an empty string, while social profiles
            // pass through unchanged.
            contactPersonsDB += exhibitorResponse.contactPersons.map { contactPersonResponse ->
                ExhibitorContactPersonDB(
                    id = contactPersonResponse.id,
                    exhibitorId = contactPersonResponse.exhibitorId,
                    order = contactPersonResponse.order,
                    firstName = contactPersonResponse.firstName,
                    lastName = contactPersonResponse.lastName,
                    description = contactPersonResponse.description.orEmpty(),
                    phone = RestModelMapper.toPhoneNumber(contactPersonResponse.phoneCountryCode, contactPersonResponse.phone).orEmpty(),
                    email = contactPersonResponse.email.orEmpty(),
                    facebookProfile = contactPersonResponse.facebookProfile,
                    twitterProfile = contactPersonResponse.twitterProfile,
                    googleProfile = contactPersonResponse.googleProfile,
                    linkedProfile = contactPersonResponse.linkedProfile,
                    pictureAttachment = with(RestModelMapper) { contactPersonResponse.picture.toAttachmentDb() }
                )
            }

            // Contact users are linked to the enclosing exhibitor's id, and their fields are
            // copied as given, with only picture and tags converted through RestModelMapper.
            contactUsersDB += exhibitorResponse.contactUsers.map { contactUserResponse ->
                ExhibitorContactUserDB(
                    id = contactUserResponse.id,
                    exhibitorId = exhibitorResponse.id,
                    firstName = contactUserResponse.firstName,
                    lastName = contactUserResponse.lastName,
                    position = contactUserResponse.position,
                    company = contactUserResponse.company,
                    biography = contactUserResponse.biography,
                    phone = contactUserResponse.phoneNumber,
                    email = contactUserResponse.email,
                    country = contactUserResponse.country,
                    whatIOffer = contactUserResponse.whatIOffer,
                    whatINeed = contactUserResponse.whatINeed,
                    facebookProfile = contactUserResponse.facebookUrl,
                    twitterProfile = contactUserResponse.twitterUrl,
                    linkedInProfile = contactUserResponse.linkedInUrl,
                    youtubeProfile = contactUserResponse.youtubeUrl,
                    instagramProfile = contactUserResponse.instagramUrl,
                    showContactDetails = contactUserResponse.showContactDetails,
                    pictureAttachment = with(RestModelMapper) { contactUserResponse.picture.toAttachmentDb() },
                    tags = RestModelMapper.toUserTagDBs(contactUserResponse.tags)
                )
            }

            // The attachments list may be null, in which case the safe call skips both the mapping
            // and the let block, so that exhibitor adds no attachment rows. A missing file name
            // becomes an empty string, and content type and size come from each attachment's meta.
            exhibitorResponse.attachments?.map { attachment ->
                ExhibitorAttachmentDB(
                    id = attachment.id,
                    exhibitorId = exhibitorResponse.id,
                    name = attachment.fileName.orEmpty(),
                    fileUrl = attachment.fileUrl,
                    contentType = attachment.meta.contentType,
                    size = attachment.meta.size
                )
            }?.let {
                attachmentsDB += it
            }
        }

        // The four lists are handed over together; rows in one list refer to bravano only by
        // parentId.
        return BravanoDBInsertModel(bravanoDB, contactPersonsDB, contactUsersDB, attachmentsDB)
    }

}
