/*
 * Runs one prepared Room query on the speaker DAO's database and turns the cursor rows into
 * speaker objects. The integer variant picks both the shape of the result and how an empty result
 * is handled. call() sends each variant either to loadSpeakers(), which walks every row into an
 * ArrayList, or to loadSpeakerWithDetails(), which reads at most the first row. Each path looks up
 * all its column indexes by name first, then builds a SpeakerDB with an optional AttachmentDb and,
 * where the row carries them, a SpeakerDetailsDB whose tags text is turned into a list. The
 * statement is shared by all calls on one instance and is released only in finalize(), while each
 * cursor is closed in a finally block.
 */
package app.speaker.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.AttachmentDb;

import com.quaderel.data.database.model.speaker.SpeakerDB;
import com.quaderel.data.database.model.speaker.SpeakerDetailsDB;

import converters.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import speaker.SpeakerWithSpeakerDetails;

/**
 * Raw Callable whose call() returns Object, so callers must cast to the type their variant
 * produces. Variant 0 gives an ArrayList of SpeakerDB. Variant 2, and any value outside 0 to 3,
 * gives an ArrayList of SpeakerWithSpeakerDetails. Variant 1 gives one SpeakerWithSpeakerDetails
 * or throws when there is no row. Variant 3 gives one SpeakerWithSpeakerDetails or null when there
 * is no row.
 */
public final class SpeakerQueryCallable implements Callable {
    /**
     * Set once in the constructor and read by call(), loadSpeakers() and loadSpeakerWithDetails()
     * to choose a branch, so one instance produces the same result shape on every call.
     */
    public final int variant;
    /**
     * Only its database field is used, as the target of every DBUtil.query call in this class.
     */
    public final SpeakerDaoImpl dao;
    /**
     * Bound query reused by every invocation on this instance. Its SQL text is also put into the
     * exception message when variant 1 finds no row.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores the three values as given without checking them. An unknown variant is not rejected
     * here; it falls through to the default branches of the switches below.
     */
    public SpeakerQueryCallable(SpeakerDaoImpl dao, RoomSQLiteQuery statement, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Releases the statement when the garbage collector finalizes this instance. All five branches
     * do the same thing, so the variant makes no difference here. Nothing else in the class
     * releases the statement, so it stays bound and available to repeated call() invocations until
     * the object becomes unreachable.
     */
    @Override
    public final void finalize() {
        switch (this.variant) {
            case 0:
                this.statement.release();
                break;
            case 1:
                this.statement.release();
                break;
            case 2:
                this.statement.release();
                break;
            case 3:
                this.statement.release();
                break;
            default:
                this.statement.release();
                break;
        }
    }

    /**
     * Returns Object because the class implements raw Callable, and the two target methods return
     * different types: ArrayList and SpeakerWithSpeakerDetails.
     */
    @Override
    public final Object call() {
        // Variants 0 and 2 and every unlisted value go to loadSpeakers(); variants 1 and 3 go to
        // loadSpeakerWithDetails(). The target methods switch on the same field again. For
        // example, variant 2 reaches case 2 of loadSpeakers(), and variant 7 reaches its default
        // branch, which builds the same kind of speaker-with-details list.
        switch (this.variant) {
            case 0:
                return loadSpeakers();
            case 1:
                return loadSpeakerWithDetails();
            case 2:
                return loadSpeakers();
            case 3:
                return loadSpeakerWithDetails();
            default:
                return loadSpeakers();
        }
    }

    /**
     * Reads at most the first cursor row into one SpeakerWithSpeakerDetails, which pairs a
     * nullable SpeakerDB with a nullable SpeakerDetailsDB. Variant 1 throws
     * EmptyResultSetException when the cursor has no rows. Every other variant, including 3 as
     * routed by call(), returns null instead.
     */
    public final SpeakerWithSpeakerDetails loadSpeakerWithDetails() {
        // Only variant 1 takes the throwing branch. Any other value, including 0 or 2 if this
        // method is called directly, takes the default branch, which returns null.
        switch (this.variant) {
            case 1:
                {
                    // Single-row query: an empty result is reported as an error.
                    Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
                    // Stays null when the cursor is empty; the check after row parsing turns that
                    // null into the exception.
                    SpeakerWithSpeakerDetails speakerWithSpeakerDetails;
                    try {
                        // Each index is looked up by name and throws if the column is absent. The
                        // statement's projection must therefore include all thirty-one names
                        // below, even for a half that ends up null. All lookups run before any row
                        // is read, so a missing column fails even when no row matches.
                        int speakerIdColumn = CursorUtil.getColumnIndexOrThrow(query, "speaker_id");
                        int speakerComponentIdColumn = CursorUtil.getColumnIndexOrThrow(query, "speakerComponentId");
                        int uuidColumn = CursorUtil.getColumnIndexOrThrow(query, "uuid");
                        int orderColumn = CursorUtil.getColumnIndexOrThrow(query, "order");
                        int firstNameColumn = CursorUtil.getColumnIndexOrThrow(query, "firstName");
                        int lastNameColumn = CursorUtil.getColumnIndexOrThrow(query, "lastName");
                        int vipColumn = CursorUtil.getColumnIndexOrThrow(query, "vip");
                        int positionColumn = CursorUtil.getColumnIndexOrThrow(query, "position");
                        int companyColumn = CursorUtil.getColumnIndexOrThrow(query, "company");
                        // The attachment_ prefix keeps these eight columns apart from the
                        // speaker's own columns in one flat row. They are assembled into a nested
                        // AttachmentDb further down.
                        int attachmentIdColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_id");
                        int attachmentFileUrlColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_fileUrl");
                        int attachmentThumbnail200UrlColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail200Url");
                        int attachmentThumbnail750UrlColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail750Url");
                        int attachmentContentTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_contentType");
                        int attachmentHeightColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_height");
                        int attachmentWidthColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_width");
                        int attachmentSizeColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_size");
                        // speakerId belongs to the details half and is a separate column from
                        // speaker_id above. Each half reads its own id column, so the SpeakerDB
                        // and SpeakerDetailsDB each carry the value found in their own column.
                        int detailsSpeakerIdColumn = CursorUtil.getColumnIndexOrThrow(query, "speakerId");
                        int descriptionColumn = CursorUtil.getColumnIndexOrThrow(query, "description");
                        int countryColumn = CursorUtil.getColumnIndexOrThrow(query, "country");
                        int showPublicDataColumn = CursorUtil.getColumnIndexOrThrow(query, "showPublicData");
                        int phoneColumn = CursorUtil.getColumnIndexOrThrow(query, "phone");
                        int emailColumn = CursorUtil.getColumnIndexOrThrow(query, "email");
                        int biographyColumn = CursorUtil.getColumnIndexOrThrow(query, "biography");
                        int phoneNumberColumn = CursorUtil.getColumnIndexOrThrow(query, "phoneNumber");
                        int facebookProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "facebookProfile");
                        int linkedInProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "linkedInProfile");
                        int twitterProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "twitterProfile");
                        int youtubeProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "youtubeProfile");
                        int instagramProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "instagramProfile");
                        // Holds the tag list as one text value; Converters.toTagDbList turns it
                        // into a List before the details object is built.
                        int tagsColumn = CursorUtil.getColumnIndexOrThrow(query, "tags");
                        // Only the first row is examined and any further rows are left unread. A
                        // statement that matches several speakers therefore yields the first one
                        // in cursor order.
                        if (query.moveToFirst()) {
                            SpeakerDB speakerDB;
                            // The speaker half counts as absent only when all seventeen of its
                            // columns (nine speaker and eight attachment) are null. A single
                            // non-null value, such as a lone attachment_id, is enough to build a
                            // SpeakerDB from the whole group.
                            if (query.isNull(speakerIdColumn) && query.isNull(speakerComponentIdColumn)
                                    && query.isNull(uuidColumn) && query.isNull(orderColumn)
                                    && query.isNull(firstNameColumn) && query.isNull(lastNameColumn)
                                    && query.isNull(vipColumn) && query.isNull(positionColumn)
                                    && query.isNull(companyColumn) && query.isNull(attachmentIdColumn)
                                    && query.isNull(attachmentFileUrlColumn) && query.isNull(attachmentThumbnail200UrlColumn)
                                    && query.isNull(attachmentThumbnail750UrlColumn) && query.isNull(attachmentContentTypeColumn)
                                    && query.isNull(attachmentHeightColumn) && query.isNull(attachmentWidthColumn)
                                    && query.isNull(attachmentSizeColumn)) {
                                speakerDB = null;
                            } else {
                                // From here the speaker columns are read as they stand, even if
                                // some of them are null, because only the all-null case is mapped
                                // to a missing object.
                                String speakerId = query.getString(speakerIdColumn);
                                int speakerComponentId = query.getInt(speakerComponentIdColumn);
                                String uuid = query.getString(uuidColumn);
                                int order = query.getInt(orderColumn);
                                String firstName = query.getString(firstNameColumn);
                                String lastName = query.getString(lastNameColumn);
                                // SQLite has no boolean type, so vip is stored as an integer. 0
                                // reads as false and any other value, such as 1 or 2, reads as
                                // true.
                                boolean vip = query.getInt(vipColumn) != 0;
                                String position = query.getString(positionColumn);
                                String company = query.getString(companyColumn);
                                AttachmentDb attachmentDb;
                                // The attachment is checked apart from its speaker. A speaker
                                // whose eight attachment columns are all null gets a null
                                // AttachmentDb rather than an object with empty fields.
                                if (query.isNull(attachmentIdColumn) && query.isNull(attachmentFileUrlColumn)
                                        && query.isNull(attachmentThumbnail200UrlColumn) && query.isNull(attachmentThumbnail750UrlColumn)
                                        && query.isNull(attachmentContentTypeColumn) && query.isNull(attachmentHeightColumn)
                                        && query.isNull(attachmentWidthColumn) && query.isNull(attachmentSizeColumn)) {
                                    attachmentDb = null;
                                } else {
                                    int attachmentId = query.getInt(attachmentIdColumn);
                                    String fileUrl = query.getString(attachmentFileUrlColumn);
                                    String thumbnail200Url = query.getString(attachmentThumbnail200UrlColumn);
                                    String thumbnail750Url = query.getString(attachmentThumbnail750UrlColumn);
                                    String contentType = query.getString(attachmentContentTypeColumn);
                                    int height = query.getInt(attachmentHeightColumn);
                                    int width = query.getInt(attachmentWidthColumn);
                                    // size is the only column read with getDouble; height and
                                    // width are read as ints.
                                    double size = query.getDouble(attachmentSizeColumn);
                                    attachmentDb = new AttachmentDb(attachmentId, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size);
                                }
                                // The speaker is built whether or not its attachment came out
                                // null; the attachment goes in as the last constructor argument.
                                speakerDB = new SpeakerDB(speakerId, speakerComponentId, uuid, order, firstName, lastName, vip, position, company, attachmentDb);
                            }
                            SpeakerDetailsDB speakerDetailsDB;
                            // The same all-null rule is applied to the fourteen details columns,
                            // independently of the speaker half. One row can therefore yield a
                            // speaker without details, details without a speaker, both, or
                            // neither.
                            if (query.isNull(detailsSpeakerIdColumn) && query.isNull(descriptionColumn)
                                    && query.isNull(countryColumn) && query.isNull(showPublicDataColumn)
                                    && query.isNull(phoneColumn) && query.isNull(emailColumn)
                                    && query.isNull(biographyColumn) && query.isNull(phoneNumberColumn)
                                    && query.isNull(facebookProfileColumn) && query.isNull(linkedInProfileColumn)
                                    && query.isNull(twitterProfileColumn) && query.isNull(youtubeProfileColumn)
                                    && query.isNull(instagramProfileColumn) && query.isNull(tagsColumn)) {
                                speakerDetailsDB = null;
                            } else {
                                String detailsSpeakerId = query.getString(detailsSpeakerIdColumn);
                                String description = query.getString(descriptionColumn);
                                String country = query.getString(countryColumn);
                                // showPublicData follows the same integer-to-boolean rule as vip:
                                // only 0 maps to false.
                                boolean showPublicData = query.getInt(showPublicDataColumn) != 0;
                                String phone = query.getString(phoneColumn);
                                String email = query.getString(emailColumn);
                                String biography = query.getString(biographyColumn);
                                String phoneNumber = query.getString(phoneNumberColumn);
                                String facebookProfile = query.getString(facebookProfileColumn);
                                String linkedInProfile = query.getString(linkedInProfileColumn);
                                String twitterProfile = query.getString(twitterProfileColumn);
                                String youtubeProfile = query.getString(youtubeProfileColumn);
                                String instagramProfile = query.getString(instagramProfileColumn);
                                String tags = query.getString(tagsColumn);
                                // The tags text is converted before the details object is built.
                                // This conversion is the only step in the row mapping that goes
                                // beyond the cursor API.
                                List tagList = Converters.toTagDbList(tags);
                                speakerDetailsDB = new SpeakerDetailsDB(detailsSpeakerId, description, country, showPublicData, phone, email, biography,
                                        phoneNumber, facebookProfile, linkedInProfile, twitterProfile, youtubeProfile, instagramProfile, tagList);
                            }
                            // The wrapper is created even when both halves came out null. A row
                            // whose every column is null therefore produces a
                            // SpeakerWithSpeakerDetails holding two nulls and does not trigger the
                            // empty-result exception below.
                            speakerWithSpeakerDetails = new SpeakerWithSpeakerDetails(speakerDB, speakerDetailsDB);
                        } else {
                            speakerWithSpeakerDetails = null;
                        }
                        // This check runs inside the try, so the finally still closes the cursor
                        // before the exception leaves the method. The message ends with the
                        // statement's SQL text.
                        if (speakerWithSpeakerDetails == null) {
                            throw new EmptyResultSetException("Query returned empty result set: " + this.statement.getSql());
                        }
                    } finally {
                        // Runs on both the normal return and the thrown exception, so neither path
                        // leaves this cursor open.
                        query.close();
                    }
                    // Non-null on this path, because the null case threw above.
                    return speakerWithSpeakerDetails;
                }
            default:
                {
                    // Single-row query: an empty result yields null.
                    Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
                    SpeakerWithSpeakerDetails speakerWithSpeakerDetails;
                    try {
                        // As in variant 1, these lookups run even when the cursor turns out to be
                        // empty, so a missing column name fails here whether or not any row
                        // matches.
                        int speakerIdColumn = CursorUtil.getColumnIndexOrThrow(query, "speaker_id");
                        int speakerComponentIdColumn = CursorUtil.getColumnIndexOrThrow(query, "speakerComponentId");
                        int uuidColumn = CursorUtil.getColumnIndexOrThrow(query, "uuid");
                        int orderColumn = CursorUtil.getColumnIndexOrThrow(query, "order");
                        int firstNameColumn = CursorUtil.getColumnIndexOrThrow(query, "firstName");
                        int lastNameColumn = CursorUtil.getColumnIndexOrThrow(query, "lastName");
                        int vipColumn = CursorUtil.getColumnIndexOrThrow(query, "vip");
                        int positionColumn = CursorUtil.getColumnIndexOrThrow(query, "position");
                        int companyColumn = CursorUtil.getColumnIndexOrThrow(query, "company");
                        int attachmentIdColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_id");
                        int attachmentFileUrlColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_fileUrl");
                        int attachmentThumbnail200UrlColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail200Url");
                        int attachmentThumbnail750UrlColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail750Url");
                        int attachmentContentTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_contentType");
                        int attachmentHeightColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_height");
                        int attachmentWidthColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_width");
                        int attachmentSizeColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_size");
                        int detailsSpeakerIdColumn = CursorUtil.getColumnIndexOrThrow(query, "speakerId");
                        int descriptionColumn = CursorUtil.getColumnIndexOrThrow(query, "description");
                        int countryColumn = CursorUtil.getColumnIndexOrThrow(query, "country");
                        int showPublicDataColumn = CursorUtil.getColumnIndexOrThrow(query, "showPublicData");
                        int phoneColumn = CursorUtil.getColumnIndexOrThrow(query, "phone");
                        int emailColumn = CursorUtil.getColumnIndexOrThrow(query, "email");
                        int biographyColumn = CursorUtil.getColumnIndexOrThrow(query, "biography");
                        int phoneNumberColumn = CursorUtil.getColumnIndexOrThrow(query, "phoneNumber");
                        int facebookProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "facebookProfile");
                        int linkedInProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "linkedInProfile");
                        int twitterProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "twitterProfile");
                        int youtubeProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "youtubeProfile");
                        int instagramProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "instagramProfile");
                        int tagsColumn = CursorUtil.getColumnIndexOrThrow(query, "tags");
                        // moveToFirst returns false on an empty cursor, and that is the only way
                        // this branch returns null. A row that is present but entirely null still
                        // returns a wrapper holding two nulls.
                        if (query.moveToFirst()) {
                            SpeakerDB speakerDB;
                            // These seventeen columns decide whether the SpeakerDB exists. If all
                            // are null the result is null; otherwise every speaker field is read
                            // and the nested attachment check below is evaluated.
                            if (query.isNull(speakerIdColumn) && query.isNull(speakerComponentIdColumn)
                                    && query.isNull(uuidColumn) && query.isNull(orderColumn)
                                    && query.isNull(firstNameColumn) && query.isNull(lastNameColumn)
                                    && query.isNull(vipColumn) && query.isNull(positionColumn)
                                    && query.isNull(companyColumn) && query.isNull(attachmentIdColumn)
                                    && query.isNull(attachmentFileUrlColumn) && query.isNull(attachmentThumbnail200UrlColumn)
                                    && query.isNull(attachmentThumbnail750UrlColumn) && query.isNull(attachmentContentTypeColumn)
                                    && query.isNull(attachmentHeightColumn) && query.isNull(attachmentWidthColumn)
                                    && query.isNull(attachmentSizeColumn)) {
                                speakerDB = null;
                            } else {
                                // The id and uuid are copied as strings; no lookup or validation
                                // against other tables happens here.
                                String speakerId = query.getString(speakerIdColumn);
                                int speakerComponentId = query.getInt(speakerComponentIdColumn);
                                String uuid = query.getString(uuidColumn);
                                int order = query.getInt(orderColumn);
                                String firstName = query.getString(firstNameColumn);
                                String lastName = query.getString(lastNameColumn);
                                // Nonzero integers become true, so a stored 1 gives a VIP speaker
                                // and a stored 0 does not.
                                boolean vip = query.getInt(vipColumn) != 0;
                                String position = query.getString(positionColumn);
                                String company = query.getString(companyColumn);
                                AttachmentDb attachmentDb;
                                // Attachment presence is decided only by these eight columns, so a
                                // speaker without an attachment still gets a SpeakerDB whose
                                // attachment is null.
                                if (query.isNull(attachmentIdColumn) && query.isNull(attachmentFileUrlColumn)
                                        && query.isNull(attachmentThumbnail200UrlColumn) && query.isNull(attachmentThumbnail750UrlColumn)
                                        && query.isNull(attachmentContentTypeColumn) && query.isNull(attachmentHeightColumn)
                                        && query.isNull(attachmentWidthColumn) && query.isNull(attachmentSizeColumn)) {
                                    attachmentDb = null;
                                } else {
                                    int attachmentId = query.getInt(attachmentIdColumn);
                                    String fileUrl = query.getString(attachmentFileUrlColumn);
                                    String thumbnail200Url = query.getString(attachmentThumbnail200UrlColumn);
                                    String thumbnail750Url = query.getString(attachmentThumbnail750UrlColumn);
                                    String contentType = query.getString(attachmentContentTypeColumn);
                                    int height = query.getInt(attachmentHeightColumn);
                                    int width = query.getInt(attachmentWidthColumn);
                                    double size = query.getDouble(attachmentSizeColumn);
                                    // Constructor arguments follow the column order used above:
                                    // id, file URL, the two thumbnail URLs, content type, height,
                                    // width, size.
                                    attachmentDb = new AttachmentDb(attachmentId, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size);
                                }
                                speakerDB = new SpeakerDB(speakerId, speakerComponentId, uuid, order, firstName, lastName, vip, position, company, attachmentDb);
                            }
                            SpeakerDetailsDB speakerDetailsDB;
                            // Details presence is judged from the fourteen details columns alone
                            // and never looks at the speaker columns.
                            if (query.isNull(detailsSpeakerIdColumn) && query.isNull(descriptionColumn)
                                    && query.isNull(countryColumn) && query.isNull(showPublicDataColumn)
                                    && query.isNull(phoneColumn) && query.isNull(emailColumn)
                                    && query.isNull(biographyColumn) && query.isNull(phoneNumberColumn)
                                    && query.isNull(facebookProfileColumn) && query.isNull(linkedInProfileColumn)
                                    && query.isNull(twitterProfileColumn) && query.isNull(youtubeProfileColumn)
                                    && query.isNull(instagramProfileColumn) && query.isNull(tagsColumn)) {
                                speakerDetailsDB = null;
                            } else {
                                String detailsSpeakerId = query.getString(detailsSpeakerIdColumn);
                                String description = query.getString(descriptionColumn);
                                String country = query.getString(countryColumn);
                                boolean showPublicData = query.getInt(showPublicDataColumn) != 0;
                                String phone = query.getString(phoneColumn);
                                String email = query.getString(emailColumn);
                                String biography = query.getString(biographyColumn);
                                String phoneNumber = query.getString(phoneNumberColumn);
                                String facebookProfile = query.getString(facebookProfileColumn);
                                String linkedInProfile = query.getString(linkedInProfileColumn);
                                String twitterProfile = query.getString(twitterProfileColumn);
                                String youtubeProfile = query.getString(youtubeProfileColumn);
                                String instagramProfile = query.getString(instagramProfileColumn);
                                String tags = query.getString(tagsColumn);
                                // The raw tags text is passed on as read. It can itself be null
                                // when other details columns are set, because only the all-null
                                // case is filtered out above.
                                List tagList = Converters.toTagDbList(tags);
                                speakerDetailsDB = new SpeakerDetailsDB(detailsSpeakerId, description, country, showPublicData, phone, email, biography,
                                        phoneNumber, facebookProfile, linkedInProfile, twitterProfile, youtubeProfile, instagramProfile, tagList);
                            }
                            // One wrapper per call, built from the first row only, with either
                            // half possibly null.
                            speakerWithSpeakerDetails = new SpeakerWithSpeakerDetails(speakerDB, speakerDetailsDB);
                        } else {
                            speakerWithSpeakerDetails = null;
                        }
                    } finally {
                        // Closes the cursor before the result is returned, including when a column
                        // lookup or a converter call throws.
                        query.close();
                    }
                    // Null when the cursor had no row. Variant 3 callers receive that null from
                    // call() and must handle it, because no exception signals the empty case.
                    return speakerWithSpeakerDetails;
                }
        }
    }

    /**
     * Walks every cursor row into a new ArrayList. Variant 0 fills it with SpeakerDB objects;
     * variant 2 and every other value fill it with SpeakerWithSpeakerDetails pairs. An empty
     * cursor yields an empty list, never null.
     */
    public final ArrayList loadSpeakers() {
        // Only variant 0 maps rows to bare speakers. Case 2 and the default branch build identical
        // pair lists.
        switch (this.variant) {
            case 0:
                {
                    // Speakers only, without their details.
                    Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
                    ArrayList arrayList;
                    try {
                        // Indexes are resolved once before the loop and reused for every row, so a
                        // missing column fails before the list is created.
                        int speakerIdColumn = CursorUtil.getColumnIndexOrThrow(query, "speaker_id");
                        int speakerComponentIdColumn = CursorUtil.getColumnIndexOrThrow(query, "speakerComponentId");
                        int uuidColumn = CursorUtil.getColumnIndexOrThrow(query, "uuid");
                        int orderColumn = CursorUtil.getColumnIndexOrThrow(query, "order");
                        int firstNameColumn = CursorUtil.getColumnIndexOrThrow(query, "firstName");
                        int lastNameColumn = CursorUtil.getColumnIndexOrThrow(query, "lastName");
                        int vipColumn = CursorUtil.getColumnIndexOrThrow(query, "vip");
                        int positionColumn = CursorUtil.getColumnIndexOrThrow(query, "position");
                        int companyColumn = CursorUtil.getColumnIndexOrThrow(query, "company");
                        int attachmentIdColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_id");
                        int attachmentFileUrlColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_fileUrl");
                        int attachmentThumbnail200UrlColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail200Url");
                        int attachmentThumbnail750UrlColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail750Url");
                        int attachmentContentTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_contentType");
                        int attachmentHeightColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_height");
                        int attachmentWidthColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_width");
                        int attachmentSizeColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_size");
                        // The list is pre-sized from getCount, so adding one element per row does
                        // not grow it. For a cursor of 25 rows the list starts with capacity 25
                        // and ends with size 25.
                        arrayList = new ArrayList<>(query.getCount());
                        // A fresh cursor sits before the first row, so moveToNext visits the first
                        // row on the first pass and returns false after the last. With zero rows
                        // the body never runs and the empty list is returned.
                        while (query.moveToNext()) {
                            // Unlike the other branches, there is no all-null check on the speaker
                            // columns here. Every row produces a SpeakerDB, even one whose speaker
                            // columns are all null.
                            String speakerId = query.getString(speakerIdColumn);
                            int speakerComponentId = query.getInt(speakerComponentIdColumn);
                            String uuid = query.getString(uuidColumn);
                            int order = query.getInt(orderColumn);
                            String firstName = query.getString(firstNameColumn);
                            String lastName = query.getString(lastNameColumn);
                            // Same integer-to-boolean rule as elsewhere: 0 is false, anything else
                            // is true.
                            boolean vip = query.getInt(vipColumn) != 0;
                            String position = query.getString(positionColumn);
                            String company = query.getString(companyColumn);
                            AttachmentDb attachmentDb;
                            // Only the attachment can come out null in this branch, and it is null
                            // exactly when its eight columns are all null.
                            if (query.isNull(attachmentIdColumn) && query.isNull(attachmentFileUrlColumn)
                                    && query.isNull(attachmentThumbnail200UrlColumn) && query.isNull(attachmentThumbnail750UrlColumn)
                                    && query.isNull(attachmentContentTypeColumn) && query.isNull(attachmentHeightColumn)
                                    && query.isNull(attachmentWidthColumn) && query.isNull(attachmentSizeColumn)) {
                                attachmentDb = null;
                            } else {
                                int attachmentId = query.getInt(attachmentIdColumn);
                                String fileUrl = query.getString(attachmentFileUrlColumn);
                                String thumbnail200Url = query.getString(attachmentThumbnail200UrlColumn);
                                String thumbnail750Url = query.getString(attachmentThumbnail750UrlColumn);
                                String contentType = query.getString(attachmentContentTypeColumn);
                                int height = query.getInt(attachmentHeightColumn);
                                int width = query.getInt(attachmentWidthColumn);
                                // size is read as a double while the other attachment numbers are
                                // ints, matching the AttachmentDb constructor's argument order.
                                double size = query.getDouble(attachmentSizeColumn);
                                attachmentDb = new AttachmentDb(attachmentId, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size);
                            }
                            // Each row appends one SpeakerDB, so the list keeps cursor order,
                            // which the statement determines.
                            arrayList.add(new SpeakerDB(speakerId, speakerComponentId, uuid, order, firstName, lastName, vip, position, company, attachmentDb));
                        }
                    } finally {
                        // Closing in finally also covers a failed column lookup, which throws
                        // before the list exists.
                        query.close();
                    }
                    // Returned after the cursor is closed; its size equals the number of rows the
                    // cursor held.
                    return arrayList;
                }
            case 2:
                {
                    // Speakers together with their details.
                    Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
                    ArrayList arrayList;
                    try {
                        // A missing name in any of the lookups below aborts the whole load before
                        // a single row is read.
                        int speakerIdColumn = CursorUtil.getColumnIndexOrThrow(query, "speaker_id");
                        int speakerComponentIdColumn = CursorUtil.getColumnIndexOrThrow(query, "speakerComponentId");
                        int uuidColumn = CursorUtil.getColumnIndexOrThrow(query, "uuid");
                        int orderColumn = CursorUtil.getColumnIndexOrThrow(query, "order");
                        int firstNameColumn = CursorUtil.getColumnIndexOrThrow(query, "firstName");
                        int lastNameColumn = CursorUtil.getColumnIndexOrThrow(query, "lastName");
                        int vipColumn = CursorUtil.getColumnIndexOrThrow(query, "vip");
                        int positionColumn = CursorUtil.getColumnIndexOrThrow(query, "position");
                        int companyColumn = CursorUtil.getColumnIndexOrThrow(query, "company");
                        int attachmentIdColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_id");
                        int attachmentFileUrlColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_fileUrl");
                        int attachmentThumbnail200UrlColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail200Url");
                        int attachmentThumbnail750UrlColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail750Url");
                        int attachmentContentTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_contentType");
                        int attachmentHeightColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_height");
                        int attachmentWidthColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_width");
                        int attachmentSizeColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_size");
                        int detailsSpeakerIdColumn = CursorUtil.getColumnIndexOrThrow(query, "speakerId");
                        int descriptionColumn = CursorUtil.getColumnIndexOrThrow(query, "description");
                        int countryColumn = CursorUtil.getColumnIndexOrThrow(query, "country");
                        int showPublicDataColumn = CursorUtil.getColumnIndexOrThrow(query, "showPublicData");
                        int phoneColumn = CursorUtil.getColumnIndexOrThrow(query, "phone");
                        int emailColumn = CursorUtil.getColumnIndexOrThrow(query, "email");
                        int biographyColumn = CursorUtil.getColumnIndexOrThrow(query, "biography");
                        int phoneNumberColumn = CursorUtil.getColumnIndexOrThrow(query, "phoneNumber");
                        int facebookProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "facebookProfile");
                        int linkedInProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "linkedInProfile");
                        int twitterProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "twitterProfile");
                        int youtubeProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "youtubeProfile");
                        int instagramProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "instagramProfile");
                        int tagsColumn = CursorUtil.getColumnIndexOrThrow(query, "tags");
                        // Sized from the row count before the loop, as in variant 0.
                        arrayList = new ArrayList<>(query.getCount());
                        // Each row yields exactly one pair, so the list length equals the number
                        // of rows. A row whose every column is null still adds a
                        // SpeakerWithSpeakerDetails holding two nulls.
                        while (query.moveToNext()) {
                            SpeakerDB speakerDB;
                            // For instance, a row with the speaker columns set but every details
                            // column null becomes a pair of a SpeakerDB and a null
                            // SpeakerDetailsDB.
                            if (query.isNull(speakerIdColumn) && query.isNull(speakerComponentIdColumn)
                                    && query.isNull(uuidColumn) && query.isNull(orderColumn)
                                    && query.isNull(firstNameColumn) && query.isNull(lastNameColumn)
                                    && query.isNull(vipColumn) && query.isNull(positionColumn)
                                    && query.isNull(companyColumn) && query.isNull(attachmentIdColumn)
                                    && query.isNull(attachmentFileUrlColumn) && query.isNull(attachmentThumbnail200UrlColumn)
                                    && query.isNull(attachmentThumbnail750UrlColumn) && query.isNull(attachmentContentTypeColumn)
                                    && query.isNull(attachmentHeightColumn) && query.isNull(attachmentWidthColumn)
                                    && query.isNull(attachmentSizeColumn)) {
                                speakerDB = null;
                            } else {
                                String speakerId = query.getString(speakerIdColumn);
                                int speakerComponentId = query.getInt(speakerComponentIdColumn);
                                String uuid = query.getString(uuidColumn);
                                int order = query.getInt(orderColumn);
                                String firstName = query.getString(firstNameColumn);
                                String lastName = query.getString(lastNameColumn);
                                boolean vip = query.getInt(vipColumn) != 0;
                                String position = query.getString(positionColumn);
                                String company = query.getString(companyColumn);
                                AttachmentDb attachmentDb;
                                // The attachment check is nested inside the speaker's else branch,
                                // so it runs only when the speaker half is present.
                                if (query.isNull(attachmentIdColumn) && query.isNull(attachmentFileUrlColumn)
                                        && query.isNull(attachmentThumbnail200UrlColumn) && query.isNull(attachmentThumbnail750UrlColumn)
                                        && query.isNull(attachmentContentTypeColumn) && query.isNull(attachmentHeightColumn)
                                        && query.isNull(attachmentWidthColumn) && query.isNull(attachmentSizeColumn)) {
                                    attachmentDb = null;
                                } else {
                                    int attachmentId = query.getInt(attachmentIdColumn);
                                    String fileUrl = query.getString(attachmentFileUrlColumn);
                                    String thumbnail200Url = query.getString(attachmentThumbnail200UrlColumn);
                                    String thumbnail750Url = query.getString(attachmentThumbnail750UrlColumn);
                                    String contentType = query.getString(attachmentContentTypeColumn);
                                    int height = query.getInt(attachmentHeightColumn);
                                    int width = query.getInt(attachmentWidthColumn);
                                    double size = query.getDouble(attachmentSizeColumn);
                                    attachmentDb = new AttachmentDb(attachmentId, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size);
                                }
                                speakerDB = new SpeakerDB(speakerId, speakerComponentId, uuid, order, firstName, lastName, vip, position, company, attachmentDb);
                            }
                            SpeakerDetailsDB speakerDetailsDB;
                            // The details half is decided independently of the outcome of the
                            // speaker check above.
                            if (query.isNull(detailsSpeakerIdColumn) && query.isNull(descriptionColumn)
                                    && query.isNull(countryColumn) && query.isNull(showPublicDataColumn)
                                    && query.isNull(phoneColumn) && query.isNull(emailColumn)
                                    && query.isNull(biographyColumn) && query.isNull(phoneNumberColumn)
                                    && query.isNull(facebookProfileColumn) && query.isNull(linkedInProfileColumn)
                                    && query.isNull(twitterProfileColumn) && query.isNull(youtubeProfileColumn)
                                    && query.isNull(instagramProfileColumn) && query.isNull(tagsColumn)) {
                                speakerDetailsDB = null;
                            } else {
                                String detailsSpeakerId = query.getString(detailsSpeakerIdColumn);
                                String description = query.getString(descriptionColumn);
                                String country = query.getString(countryColumn);
                                // Stored as an integer; only 0 yields false.
                                boolean showPublicData = query.getInt(showPublicDataColumn) != 0;
                                String phone = query.getString(phoneColumn);
                                String email = query.getString(emailColumn);
                                String biography = query.getString(biographyColumn);
                                String phoneNumber = query.getString(phoneNumberColumn);
                                String facebookProfile = query.getString(facebookProfileColumn);
                                String linkedInProfile = query.getString(linkedInProfileColumn);
                                String twitterProfile = query.getString(twitterProfileColumn);
                                String youtubeProfile = query.getString(youtubeProfileColumn);
                                String instagramProfile = query.getString(instagramProfileColumn);
                                String tags = query.getString(tagsColumn);
                                // Converters.toTagDbList receives the tags text exactly as read,
                                // which may be null if other details columns are set.
                                List tagList = Converters.toTagDbList(tags);
                                speakerDetailsDB = new SpeakerDetailsDB(detailsSpeakerId, description, country, showPublicData, phone, email, biography,
                                        phoneNumber, facebookProfile, linkedInProfile, twitterProfile, youtubeProfile, instagramProfile, tagList);
                            }
                            // Pairs are appended in cursor order. Rows are not grouped or
                            // deduplicated, so two rows for the same speaker become two entries.
                            arrayList.add(new SpeakerWithSpeakerDetails(speakerDB, speakerDetailsDB));
                        }
                    } finally {
                        // Runs whether the loop finishes or a lookup or conversion throws, closing
                        // the cursor before the method exits.
                        query.close();
                    }
                    // Holds one SpeakerWithSpeakerDetails per cursor row; empty when the cursor
                    // had none.
                    return arrayList;
                }
            // Matches case 2 line for line. It is reached when call() receives a variant other
            // than 0 to 3, and when loadSpeakers() is called directly with variant 1 or 3.
            default:
                {
                    // Speakers together with their details.
                    Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
                    ArrayList arrayList;
                    try {
                        // All thirty-one lookups run before the loop, exactly as in case 2, so the
                        // statement must supply every one of these names.
                        int speakerIdColumn = CursorUtil.getColumnIndexOrThrow(query, "speaker_id");
                        int speakerComponentIdColumn = CursorUtil.getColumnIndexOrThrow(query, "speakerComponentId");
                        int uuidColumn = CursorUtil.getColumnIndexOrThrow(query, "uuid");
                        int orderColumn = CursorUtil.getColumnIndexOrThrow(query, "order");
                        int firstNameColumn = CursorUtil.getColumnIndexOrThrow(query, "firstName");
                        int lastNameColumn = CursorUtil.getColumnIndexOrThrow(query, "lastName");
                        int vipColumn = CursorUtil.getColumnIndexOrThrow(query, "vip");
                        int positionColumn = CursorUtil.getColumnIndexOrThrow(query, "position");
                        int companyColumn = CursorUtil.getColumnIndexOrThrow(query, "company");
                        int attachmentIdColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_id");
                        int attachmentFileUrlColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_fileUrl");
                        int attachmentThumbnail200UrlColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail200Url");
                        int attachmentThumbnail750UrlColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_thumbnail750Url");
                        int attachmentContentTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_contentType");
                        int attachmentHeightColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_height");
                        int attachmentWidthColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_width");
                        int attachmentSizeColumn = CursorUtil.getColumnIndexOrThrow(query, "attachment_size");
                        int detailsSpeakerIdColumn = CursorUtil.getColumnIndexOrThrow(query, "speakerId");
                        int descriptionColumn = CursorUtil.getColumnIndexOrThrow(query, "description");
                        int countryColumn = CursorUtil.getColumnIndexOrThrow(query, "country");
                        int showPublicDataColumn = CursorUtil.getColumnIndexOrThrow(query, "showPublicData");
                        int phoneColumn = CursorUtil.getColumnIndexOrThrow(query, "phone");
                        int emailColumn = CursorUtil.getColumnIndexOrThrow(query, "email");
                        int biographyColumn = CursorUtil.getColumnIndexOrThrow(query, "biography");
                        int phoneNumberColumn = CursorUtil.getColumnIndexOrThrow(query, "phoneNumber");
                        int facebookProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "facebookProfile");
                        int linkedInProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "linkedInProfile");
                        int twitterProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "twitterProfile");
                        int youtubeProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "youtubeProfile");
                        int instagramProfileColumn = CursorUtil.getColumnIndexOrThrow(query, "instagramProfile");
                        int tagsColumn = CursorUtil.getColumnIndexOrThrow(query, "tags");
                        // Capacity comes from the row count, so a cursor with zero rows starts and
                        // ends with an empty list.
                        arrayList = new ArrayList<>(query.getCount());
                        // One pass per row, starting before the first row, as in the other list
                        // branches.
                        while (query.moveToNext()) {
                            SpeakerDB speakerDB;
                            // All seventeen speaker-side columns must be null for the SpeakerDB to
                            // be left out; one non-null value among them is enough to build it.
                            if (query.isNull(speakerIdColumn) && query.isNull(speakerComponentIdColumn)
                                    && query.isNull(uuidColumn) && query.isNull(orderColumn)
                                    && query.isNull(firstNameColumn) && query.isNull(lastNameColumn)
                                    && query.isNull(vipColumn) && query.isNull(positionColumn)
                                    && query.isNull(companyColumn) && query.isNull(attachmentIdColumn)
                                    && query.isNull(attachmentFileUrlColumn) && query.isNull(attachmentThumbnail200UrlColumn)
                                    && query.isNull(attachmentThumbnail750UrlColumn) && query.isNull(attachmentContentTypeColumn)
                                    && query.isNull(attachmentHeightColumn) && query.isNull(attachmentWidthColumn)
                                    && query.isNull(attachmentSizeColumn)) {
                                speakerDB = null;
                            } else {
                                String speakerId = query.getString(speakerIdColumn);
                                int speakerComponentId = query.getInt(speakerComponentIdColumn);
                                String uuid = query.getString(uuidColumn);
                                int order = query.getInt(orderColumn);
                                String firstName = query.getString(firstNameColumn);
                                String lastName = query.getString(lastNameColumn);
                                boolean vip = query.getInt(vipColumn) != 0;
                                String position = query.getString(positionColumn);
                                String company = query.getString(companyColumn);
                                AttachmentDb attachmentDb;
                                // Attachment presence depends on these eight columns alone.
                                if (query.isNull(attachmentIdColumn) && query.isNull(attachmentFileUrlColumn)
                                        && query.isNull(attachmentThumbnail200UrlColumn) && query.isNull(attachmentThumbnail750UrlColumn)
                                        && query.isNull(attachmentContentTypeColumn) && query.isNull(attachmentHeightColumn)
                                        && query.isNull(attachmentWidthColumn) && query.isNull(attachmentSizeColumn)) {
                                    attachmentDb = null;
                                } else {
                                    int attachmentId = query.getInt(attachmentIdColumn);
                                    String fileUrl = query.getString(attachmentFileUrlColumn);
                                    String thumbnail200Url = query.getString(attachmentThumbnail200UrlColumn);
                                    String thumbnail750Url = query.getString(attachmentThumbnail750UrlColumn);
                                    String contentType = query.getString(attachmentContentTypeColumn);
                                    int height = query.getInt(attachmentHeightColumn);
                                    int width = query.getInt(attachmentWidthColumn);
                                    double size = query.getDouble(attachmentSizeColumn);
                                    attachmentDb = new AttachmentDb(attachmentId, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size);
                                }
                                speakerDB = new SpeakerDB(speakerId, speakerComponentId, uuid, order, firstName, lastName, vip, position, company, attachmentDb);
                            }
                            SpeakerDetailsDB speakerDetailsDB;
                            // The fourteen details columns are tested as a group, independently of
                            // the speaker columns tested above.
                            if (query.isNull(detailsSpeakerIdColumn) && query.isNull(descriptionColumn)
                                    && query.isNull(countryColumn) && query.isNull(showPublicDataColumn)
                                    && query.isNull(phoneColumn) && query.isNull(emailColumn)
                                    && query.isNull(biographyColumn) && query.isNull(phoneNumberColumn)
                                    && query.isNull(facebookProfileColumn) && query.isNull(linkedInProfileColumn)
                                    && query.isNull(twitterProfileColumn) && query.isNull(youtubeProfileColumn)
                                    && query.isNull(instagramProfileColumn) && query.isNull(tagsColumn)) {
                                speakerDetailsDB = null;
                            } else {
                                String detailsSpeakerId = query.getString(detailsSpeakerIdColumn);
                                String description = query.getString(descriptionColumn);
                                String country = query.getString(countryColumn);
                                boolean showPublicData = query.getInt(showPublicDataColumn) != 0;
                                String phone = query.getString(phoneColumn);
                                String email = query.getString(emailColumn);
                                String biography = query.getString(biographyColumn);
                                String phoneNumber = query.getString(phoneNumberColumn);
                                String facebookProfile = query.getString(facebookProfileColumn);
                                String linkedInProfile = query.getString(linkedInProfileColumn);
                                String twitterProfile = query.getString(twitterProfileColumn);
                                String youtubeProfile = query.getString(youtubeProfileColumn);
                                String instagramProfile = query.getString(instagramProfileColumn);
                                String tags = query.getString(tagsColumn);
                                // The tags text is converted to a list just before the details
                                // object is built.
                                List tagList = Converters.toTagDbList(tags);
                                speakerDetailsDB = new SpeakerDetailsDB(detailsSpeakerId, description, country, showPublicData, phone, email, biography,
                                        phoneNumber, facebookProfile, linkedInProfile, twitterProfile, youtubeProfile, instagramProfile, tagList);
                            }
                            // One pair per row, in cursor order, with either half possibly null.
                            arrayList.add(new SpeakerWithSpeakerDetails(speakerDB, speakerDetailsDB));
                        }
                    } finally {
                        // Closes the cursor on both normal and exceptional exit.
                        query.close();
                    }
                    // Returned only after the cursor is closed; its length equals the cursor's row
                    // count.
                    return arrayList;
                }
        }
    }
}
