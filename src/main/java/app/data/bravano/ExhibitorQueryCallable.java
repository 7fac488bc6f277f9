/*
 * Runs one prepared Room query over exhibitor rows and maps each row into an ExhibitorDB, choosing
 * how to read by the integer queryType fixed at construction. call() is the entry point. Types 0
 * and 1 go to queryBravano(), which returns an ArrayList of every row read without a transaction.
 * Type 2 is read inline inside a transaction and returns one ExhibitorWithJoins built from the
 * first row plus four relation lists that the dao's load methods fill, or null when no row comes
 * back. Any other type reaches queryBravanoInTransaction() through queryBravano() and gets the
 * same list, read inside a transaction. The dao supplies the shared RoomDatabase, and finalize()
 * releases the statement.
 */
package app.data.bravano;

import app.db.TagDb;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.AttachmentDb;
import converters.Converters;
import bravano.ExhibitorWithJoins;

import com.quaderel.data.database.model.bravano.ExhibitorDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so call() returns a plain Object whose runtime type depends on
 * queryType: an ArrayList of ExhibitorDB for every value except 2, and an ExhibitorWithJoins or
 * null for 2. A caller has to know which type it passed in order to cast the result correctly,
 * because nothing in the signature enforces it.
 */
public final class ExhibitorQueryCallable implements Callable {
    /**
     * Selects the branch in call(), queryBravano() and finalize(). Being final, it never changes,
     * so one instance always performs the same kind of read. 0 and 1 read a plain list, 2 reads
     * one exhibitor with its relations, and any other value reads a list inside a transaction.
     */
    public final int queryType;
    /**
     * Source of the RoomDatabase that every branch queries and opens transactions on, of the
     * tagsConverter field, and, for type 2, of the four load methods that receive per-exhibitor
     * relation arrays keyed by id.
     */
    public final ExhibitorDao dao;
    /**
     * The compiled query that every branch runs as is. Nothing in this class binds arguments to
     * it, so any arguments have to be bound before call() runs. finalize() releases it, and each
     * branch reads the same column names from its result, so it must select all of them.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Only stores the three values; no query runs until call(). queryType is not checked here, so
     * an unexpected value is accepted and later takes the transactional list path through
     * queryBravano().
     */
    public ExhibitorQueryCallable(ExhibitorDao dao, RoomSQLiteQuery statement, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Gives the same row-to-ExhibitorDB mapping as the type 0 and 1 reads, but the query and the
     * whole mapping loop run while a transaction begun here is open. setTransactionSuccessful() is
     * reached only after every row is mapped. If a column lookup or any row throws, the
     * transaction is ended without being marked successful, and the exception propagates to the
     * caller with no partial list returned.
     */
    private ArrayList queryBravanoInTransaction() {
        // This local is used only to begin the transaction; every later step reaches the same
        // database again through this.dao.database.
        RoomDatabase _db = this.dao.database;
        // beginTransaction() is called before the outer try, so the endTransaction() in that try's
        // finally runs only when a transaction was actually begun; if beginning fails, nothing is
        // ended.
        _db.beginTransaction();

        ArrayList result;
        Cursor _cursor;
        try {
            // The cursor is opened inside the outer try, so a failure while querying still reaches
            // endTransaction(). The copy flag is false here, as in the type 0 and 1 reads; only
            // the type 2 read in call() passes true.
            _cursor = DBUtil.query(this.dao.database, this.statement, false, (CancellationSignal) null);

            try {
                // Each of the 39 column indexes is resolved by name once, before the loop, and
                // reused for every row. getColumnIndexOrThrow throws when the result lacks a name,
                // so a statement that does not select all of these columns fails here before any
                // row is read and before anything is added to the list.
                int bravanoDBIdCol = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int bravanoUuidCol = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                int bravanoCEIdCol = CursorUtil.getColumnIndexOrThrow(_cursor, "eventComponentId");
                int bravanoVipCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                int bravanoOrderCol = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                int bravanoNameCol = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                int bravanoSubnameCol = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
                int bravanoDescriptionCol = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                int bravanoForLoggedContactCol = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
                int bravanoPhoneCol = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                int bravanoEmailCol = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                int bravanoWWWCol = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
                int bravanoForLoggedSocialMediaCol = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
                int bravanoFacebookProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
                int bravanoTwitterProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
                int bravanoGoogleProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
                int bravanoLinkedProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
                int bravanoYoutubeProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
                int bravanoInstagramProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
                int bravanoTagsCol = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                int bravanoVideoCallUrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
                int bravanoPromotionVideoUrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionVideoUrl");
                int bravanoSoldOutCol = CursorUtil.getColumnIndexOrThrow(_cursor, "soldOut");
                // The picture_ and vippicture_ columns carry two embedded attachments flattened
                // into the same row, eight columns each with identical suffixes; further down,
                // each group is turned back into an AttachmentDb or left as null.
                int bravanoPictureIdCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
                int bravanoPictureFileUrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
                int bravanoPictureThumbnail200UrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
                int bravanoPictureThumbnail750UrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
                int bravanoPictureContentTypeCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
                int bravanoPictureHeightCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
                int bravanoPictureWidthCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
                int bravanoPictureSizeCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
                int bravanoVipPictureIdCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_id");
                int bravanoVipPictureFileUrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_fileUrl");
                int bravanoVipPictureThumbnail200UrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail200Url");
                int bravanoVipPictureThumbnail750UrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail750Url");
                int bravanoVipPictureContentTypeCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_contentType");
                int bravanoVipPictureHeightCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_height");
                int bravanoVipPictureWidthCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_width");
                int bravanoVipPictureSizeCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_size");

                // The list is sized from the cursor's row count so it does not have to grow while
                // rows are added. A query with no rows skips the loop and returns an empty list,
                // never null.
                result = new ArrayList(_cursor.getCount());
                // The cursor starts before the first row, so moveToNext() visits every row once.
                // Each row adds exactly one ExhibitorDB, and the list keeps the order in which the
                // cursor returns the rows.
                while(_cursor.moveToNext()) {
                    int _tmpDbId = _cursor.getInt(bravanoDBIdCol);
                    String _tmpUuid = _cursor.getString(bravanoUuidCol);
                    int _tmpComponentId = _cursor.getInt(bravanoCEIdCol);
                    // Booleans are stored as integers: 0 maps to false and any other value to
                    // true, so a stored 1 and a stored 5 both become true. forLoggedContact and
                    // forLoggedSocialMedia below use the same test.
                    boolean _tmpVip = _cursor.getInt(bravanoVipCol) != 0;
                    int _tmpOrder = _cursor.getInt(bravanoOrderCol);
                    String _tmpName = _cursor.getString(bravanoNameCol);
                    String _tmpSubname = _cursor.getString(bravanoSubnameCol);
                    String _tmpDescription = _cursor.getString(bravanoDescriptionCol);
                    boolean _tmpForLoggedContact = _cursor.getInt(bravanoForLoggedContactCol) != 0;
                    String _tmpPhone = _cursor.getString(bravanoPhoneCol);
                    String _tmpEmail = _cursor.getString(bravanoEmailCol);
                    String _tmpWww = _cursor.getString(bravanoWWWCol);
                    boolean _tmpForLoggedSocialMedia = _cursor.getInt(bravanoForLoggedSocialMediaCol) != 0;
                    String _tmpFacebook = _cursor.getString(bravanoFacebookProfileCol);
                    String _tmpTwitter = _cursor.getString(bravanoTwitterProfileCol);
                    String _tmpGoogle = _cursor.getString(bravanoGoogleProfileCol);
                    String _tmpLinked = _cursor.getString(bravanoLinkedProfileCol);
                    String _tmpYoutube = _cursor.getString(bravanoYoutubeProfileCol);
                    String _tmpInstagram = _cursor.getString(bravanoInstagramProfileCol);
                    String _tmpTags;
                    // The tags column holds all of an exhibitor's tags in one string;
                    // Converters.toTagDbList turns that string into the List<TagDb> passed to the
                    // ExhibitorDB constructor.
                    _tmpTags = _cursor.getString(bravanoTagsCol);

                    Converters _tmp = this.dao.tagsConverter;

                    String tags = _tmpTags;
                    List<TagDb> _tmpTags2 = Converters.toTagDbList(tags);

                    String _tmpVideoCallUrl = _cursor.getString(bravanoVideoCallUrlCol);
                    String _tmpPromotionVideoUrl = _cursor.getString(bravanoPromotionVideoUrlCol);
                    // soldOut is the only nullable boolean among these fields. isNull is checked
                    // first because getInt alone cannot tell a NULL from a stored 0.
                    Integer _tmp2;
                    if (_cursor.isNull(bravanoSoldOutCol)) {
                        _tmp2 = null;
                    } else {
                        _tmp2 = _cursor.getInt(bravanoSoldOutCol);
                    }

                    Boolean _tmpSoldOut;
                    // Completes the three-state mapping: NULL gives null, 0 gives false, and any
                    // other number gives true, so a stored 2 gives Boolean.TRUE.
                    if (_tmp2 == null) {
                        _tmpSoldOut = null;
                    } else {
                        _tmpSoldOut = _tmp2 != 0;
                    }

                    AttachmentDb _tmpPicture;
                    // An AttachmentDb is built when at least one of the eight picture_ columns is
                    // non-NULL; only when all eight are NULL does the picture stay null. For
                    // example, a row whose picture_fileUrl is set but whose other picture_ columns
                    // are NULL still gets an AttachmentDb carrying that url.
                    if (!_cursor.isNull(bravanoPictureIdCol) || !_cursor.isNull(bravanoPictureFileUrlCol) || !_cursor.isNull(bravanoPictureThumbnail200UrlCol) || !_cursor.isNull(bravanoPictureThumbnail750UrlCol) || !_cursor.isNull(bravanoPictureContentTypeCol) || !_cursor.isNull(bravanoPictureHeightCol) || !_cursor.isNull(bravanoPictureWidthCol) || !_cursor.isNull(bravanoPictureSizeCol)) {
                        int _tmpId = _cursor.getInt(bravanoPictureIdCol);
                        String _tmpFileUrl = _cursor.getString(bravanoPictureFileUrlCol);
                        String _tmpThumbnail200Url = _cursor.getString(bravanoPictureThumbnail200UrlCol);
                        String _tmpThumbnail750Url = _cursor.getString(bravanoPictureThumbnail750UrlCol);
                        String _tmpContentType = _cursor.getString(bravanoPictureContentTypeCol);
                        int _tmpHeight = _cursor.getInt(bravanoPictureHeightCol);
                        int _tmpWidth = _cursor.getInt(bravanoPictureWidthCol);
                        // The size is read as a double, unlike height and width, which are read as
                        // ints.
                        double _tmpSize = _cursor.getDouble(bravanoPictureSizeCol);
                        _tmpPicture = new AttachmentDb(_tmpId, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                    } else {
                        _tmpPicture = null;
                    }

                    AttachmentDb _tmpVipPicture;
                    // Uses the same all-NULL test on the vippicture_ group, independently of the
                    // vip flag read above, so a row may carry a vip picture whatever vip says, and
                    // the reverse.
                    if (!_cursor.isNull(bravanoVipPictureIdCol) || !_cursor.isNull(bravanoVipPictureFileUrlCol) || !_cursor.isNull(bravanoVipPictureThumbnail200UrlCol) || !_cursor.isNull(bravanoVipPictureThumbnail750UrlCol) || !_cursor.isNull(bravanoVipPictureContentTypeCol) || !_cursor.isNull(bravanoVipPictureHeightCol) || !_cursor.isNull(bravanoVipPictureWidthCol) || !_cursor.isNull(bravanoVipPictureSizeCol)) {
                        int _tmpId2 = _cursor.getInt(bravanoVipPictureIdCol);
                        String _tmpFileUrl2 = _cursor.getString(bravanoVipPictureFileUrlCol);
                        String _tmpThumbnail200Url2 = _cursor.getString(bravanoVipPictureThumbnail200UrlCol);
                        String _tmpThumbnail750Url2 = _cursor.getString(bravanoVipPictureThumbnail750UrlCol);
                        String _tmpContentType2 = _cursor.getString(bravanoVipPictureContentTypeCol);
                        int _tmpHeight2 = _cursor.getInt(bravanoVipPictureHeightCol);
                        int _tmpWidth2 = _cursor.getInt(bravanoVipPictureWidthCol);
                        double _tmpSize2 = _cursor.getDouble(bravanoVipPictureSizeCol);
                        _tmpVipPicture = new AttachmentDb(_tmpId2, _tmpFileUrl2, _tmpThumbnail200Url2, _tmpThumbnail750Url2, _tmpContentType2, _tmpHeight2, _tmpWidth2, _tmpSize2);
                    } else {
                        _tmpVipPicture = null;
                    }

                    // The argument order is positional and differs from the order in which the
                    // values were read: both pictures come before the tag list, and soldOut comes
                    // last. Any reordering has to match ExhibitorDB's constructor exactly.
                    ExhibitorDB exhibitorDB = new ExhibitorDB(_tmpDbId, _tmpUuid, _tmpComponentId, _tmpVip, _tmpOrder, _tmpName, _tmpSubname, _tmpDescription, _tmpForLoggedContact, _tmpPhone, _tmpEmail, _tmpWww, _tmpForLoggedSocialMedia, _tmpFacebook, _tmpTwitter, _tmpGoogle, _tmpLinked, _tmpYoutube, _tmpInstagram, _tmpPicture, _tmpVipPicture, _tmpTags2, _tmpVideoCallUrl, _tmpPromotionVideoUrl, _tmpSoldOut);
                    result.add(exhibitorDB);
                }

                // Marked successful only after the loop finishes and while the cursor is still
                // open; an exception anywhere earlier skips this call.
                this.dao.database.setTransactionSuccessful();
            } finally {
                // Closing in the inner finally frees the cursor on success and on failure alike,
                // and it happens before the outer finally ends the transaction.
                _cursor.close();
            }
        } finally {
            // Runs whether the read succeeded or threw, so the transaction begun above is always
            // ended exactly once.
            this.dao.database.endTransaction();
        }
        // Reached only when nothing threw, so result always holds the fully mapped list at this
        // point.
        return result;
    }

    /**
     * Dispatches on queryType. Cases 0 and 1 are identical reads without a transaction. Any other
     * type, including 2 when it reaches this method, goes to queryBravanoInTransaction().
     */
    public final ArrayList queryBravano() {
        // These locals are shared by both list cases; each case assigns them fresh and returns
        // before the next case label, so no value carries over from one case to another.
        RoomSQLiteQuery statement;
        Cursor _cursor;
        ArrayList result;
        switch (queryType) {
            case 0:
                // The type 0 read opens no transaction: the statement runs on its own, and the
                // rows are mapped directly from its cursor.
                statement = this.statement;
                _cursor = DBUtil.query(this.dao.database, statement, false, (CancellationSignal) null);

                // The try covers the column lookups and the row loop, so the cursor is closed even
                // when a lookup throws for a missing column.
                try {
                    // The same 39 name lookups as in the transactional read; any name the
                    // statement does not select makes this case throw before any mapping happens.
                    int bravanoDBIdCol = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int bravanoUuidCol = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    int bravanoCEIdCol = CursorUtil.getColumnIndexOrThrow(_cursor, "eventComponentId");
                    int bravanoVipCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                    int bravanoOrderCol = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    int bravanoNameCol = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int bravanoSubnameCol = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
                    int bravanoDescriptionCol = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int bravanoForLoggedContactCol = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
                    int bravanoPhoneCol = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    int bravanoEmailCol = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int bravanoWWWCol = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
                    int bravanoForLoggedSocialMediaCol = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
                    int bravanoFacebookProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
                    int bravanoTwitterProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
                    int bravanoGoogleProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
                    int bravanoLinkedProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
                    int bravanoYoutubeProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
                    int bravanoInstagramProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
                    int bravanoTagsCol = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    int bravanoVideoCallUrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
                    int bravanoPromotionVideoUrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionVideoUrl");
                    int bravanoSoldOutCol = CursorUtil.getColumnIndexOrThrow(_cursor, "soldOut");
                    int bravanoPictureIdCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
                    int bravanoPictureFileUrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
                    int bravanoPictureThumbnail200UrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
                    int bravanoPictureThumbnail750UrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
                    int bravanoPictureContentTypeCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
                    int bravanoPictureHeightCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
                    int bravanoPictureWidthCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
                    int bravanoPictureSizeCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
                    int bravanoVipPictureIdCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_id");
                    int bravanoVipPictureFileUrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_fileUrl");
                    int bravanoVipPictureThumbnail200UrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail200Url");
                    int bravanoVipPictureThumbnail750UrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail750Url");
                    int bravanoVipPictureContentTypeCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_contentType");
                    int bravanoVipPictureHeightCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_height");
                    int bravanoVipPictureWidthCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_width");
                    int bravanoVipPictureSizeCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_size");

                    // Sized from the row count, as in the transactional read; no rows means an
                    // empty list is returned.
                    result = new ArrayList(_cursor.getCount());
                    // One ExhibitorDB per row, appended in cursor order.
                    while(_cursor.moveToNext()) {
                        int _tmpDbId = _cursor.getInt(bravanoDBIdCol);
                        String _tmpUuid = _cursor.getString(bravanoUuidCol);
                        int _tmpComponentId = _cursor.getInt(bravanoCEIdCol);
                        // Any non-zero integer counts as true, so for a stored vip of 3 the value
                        // is true.
                        boolean _tmpVip = _cursor.getInt(bravanoVipCol) != 0;
                        int _tmpOrder = _cursor.getInt(bravanoOrderCol);
                        String _tmpName = _cursor.getString(bravanoNameCol);
                        String _tmpSubname = _cursor.getString(bravanoSubnameCol);
                        String _tmpDescription = _cursor.getString(bravanoDescriptionCol);
                        boolean _tmpForLoggedContact = _cursor.getInt(bravanoForLoggedContactCol) != 0;
                        String _tmpPhone = _cursor.getString(bravanoPhoneCol);
                        String _tmpEmail = _cursor.getString(bravanoEmailCol);
                        String _tmpWww = _cursor.getString(bravanoWWWCol);
                        boolean _tmpForLoggedSocialMedia = _cursor.getInt(bravanoForLoggedSocialMediaCol) != 0;
                        String _tmpFacebook = _cursor.getString(bravanoFacebookProfileCol);
                        String _tmpTwitter = _cursor.getString(bravanoTwitterProfileCol);
                        String _tmpGoogle = _cursor.getString(bravanoGoogleProfileCol);
                        String _tmpLinked = _cursor.getString(bravanoLinkedProfileCol);
                        String _tmpYoutube = _cursor.getString(bravanoYoutubeProfileCol);
                        String _tmpInstagram = _cursor.getString(bravanoInstagramProfileCol);
                        String _tmpTags;
                        _tmpTags = _cursor.getString(bravanoTagsCol);
                        Converters _tmp = this.dao.tagsConverter;
                        String _tmp2 = _tmpTags;
                        // Converts the stored tag string into a List<TagDb> through the static
                        // Converters method, in the same way as the transactional read does.
                        List<TagDb> _tmpTags2 = Converters.toTagDbList(_tmp2);
                        String _tmpVideoCallUrl = _cursor.getString(bravanoVideoCallUrlCol);
                        String _tmpPromotionVideoUrl = _cursor.getString(bravanoPromotionVideoUrlCol);
                        Integer _tmp3;
                        // NULL is checked before getInt so that an unknown sold-out state stays
                        // null instead of being read as false.
                        if (_cursor.isNull(bravanoSoldOutCol)) {
                            _tmp3 = null;
                        } else {
                            _tmp3 = _cursor.getInt(bravanoSoldOutCol);
                        }

                        Boolean _tmpSoldOut;
                        if (_tmp3 == null) {
                            _tmpSoldOut = null;
                        } else {
                            _tmpSoldOut = _tmp3 != 0;
                        }

                        AttachmentDb _tmpPicture;
                        // Builds the picture only when at least one of its eight columns is
                        // non-NULL; a row with all eight NULL gets a null picture.
                        if (!_cursor.isNull(bravanoPictureIdCol) || !_cursor.isNull(bravanoPictureFileUrlCol) || !_cursor.isNull(bravanoPictureThumbnail200UrlCol) || !_cursor.isNull(bravanoPictureThumbnail750UrlCol) || !_cursor.isNull(bravanoPictureContentTypeCol) || !_cursor.isNull(bravanoPictureHeightCol) || !_cursor.isNull(bravanoPictureWidthCol) || !_cursor.isNull(bravanoPictureSizeCol)) {
                            int _tmpId = _cursor.getInt(bravanoPictureIdCol);
                            String _tmpFileUrl = _cursor.getString(bravanoPictureFileUrlCol);
                            String _tmpThumbnail200Url = _cursor.getString(bravanoPictureThumbnail200UrlCol);
                            String _tmpThumbnail750Url = _cursor.getString(bravanoPictureThumbnail750UrlCol);
                            String _tmpContentType = _cursor.getString(bravanoPictureContentTypeCol);
                            int _tmpHeight = _cursor.getInt(bravanoPictureHeightCol);
                            int _tmpWidth = _cursor.getInt(bravanoPictureWidthCol);
                            double _tmpSize = _cursor.getDouble(bravanoPictureSizeCol);
                            _tmpPicture = new AttachmentDb(_tmpId, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                        } else {
                            _tmpPicture = null;
                        }

                        AttachmentDb _tmpVipPicture;
                        // The vip picture follows the same rule on its own eight columns,
                        // regardless of the picture result above.
                        if (!_cursor.isNull(bravanoVipPictureIdCol) || !_cursor.isNull(bravanoVipPictureFileUrlCol) || !_cursor.isNull(bravanoVipPictureThumbnail200UrlCol) || !_cursor.isNull(bravanoVipPictureThumbnail750UrlCol) || !_cursor.isNull(bravanoVipPictureContentTypeCol) || !_cursor.isNull(bravanoVipPictureHeightCol) || !_cursor.isNull(bravanoVipPictureWidthCol) || !_cursor.isNull(bravanoVipPictureSizeCol)) {
                            int _tmpId2 = _cursor.getInt(bravanoVipPictureIdCol);
                            String _tmpFileUrl2 = _cursor.getString(bravanoVipPictureFileUrlCol);
                            String _tmpThumbnail200Url2 = _cursor.getString(bravanoVipPictureThumbnail200UrlCol);
                            String _tmpThumbnail750Url2 = _cursor.getString(bravanoVipPictureThumbnail750UrlCol);
                            String _tmpContentType2 = _cursor.getString(bravanoVipPictureContentTypeCol);
                            int _tmpHeight2 = _cursor.getInt(bravanoVipPictureHeightCol);
                            int _tmpWidth2 = _cursor.getInt(bravanoVipPictureWidthCol);
                            double _tmpSize2 = _cursor.getDouble(bravanoVipPictureSizeCol);
                            _tmpVipPicture = new AttachmentDb(_tmpId2, _tmpFileUrl2, _tmpThumbnail200Url2, _tmpThumbnail750Url2, _tmpContentType2, _tmpHeight2, _tmpWidth2, _tmpSize2);
                        } else {
                            _tmpVipPicture = null;
                        }

                        // Same positional argument order as in the transactional read; pictures
                        // precede the tag list here even though tags were read first.
                        ExhibitorDB exhibitorDB = new ExhibitorDB(_tmpDbId, _tmpUuid, _tmpComponentId, _tmpVip, _tmpOrder, _tmpName, _tmpSubname, _tmpDescription, _tmpForLoggedContact, _tmpPhone, _tmpEmail, _tmpWww, _tmpForLoggedSocialMedia, _tmpFacebook, _tmpTwitter, _tmpGoogle, _tmpLinked, _tmpYoutube, _tmpInstagram, _tmpPicture, _tmpVipPicture, _tmpTags2, _tmpVideoCallUrl, _tmpPromotionVideoUrl, _tmpSoldOut);
                        result.add(exhibitorDB);
                    }
                } finally {
                    // The cursor is closed before the list is returned, so none of the returned
                    // objects depend on it.
                    _cursor.close();
                }

                // Returning from inside the case means control never falls through into case 1.
                return result;
            // The type 1 read takes the same steps as type 0: no transaction, one cursor, every
            // row mapped into the list.
            case 1:
                statement = this.statement;
                // Opened with the copy flag false, as in case 0.
                _cursor = DBUtil.query(this.dao.database, statement, false, (CancellationSignal) null);

                try {
                    // Same lookups and the same failure before mapping when a name is missing from
                    // the result.
                    int bravanoDBIdCol = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int bravanoUuidCol = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    int bravanoCEIdCol = CursorUtil.getColumnIndexOrThrow(_cursor, "eventComponentId");
                    int bravanoVipCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                    int bravanoOrderCol = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    int bravanoNameCol = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int bravanoSubnameCol = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
                    int bravanoDescriptionCol = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int bravanoForLoggedContactCol = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
                    int bravanoPhoneCol = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    int bravanoEmailCol = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int bravanoWWWCol = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
                    int bravanoForLoggedSocialMediaCol = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
                    int bravanoFacebookProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
                    int bravanoTwitterProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
                    int bravanoGoogleProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
                    int bravanoLinkedProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
                    int bravanoYoutubeProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
                    int bravanoInstagramProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
                    int bravanoTagsCol = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    int bravanoVideoCallUrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
                    int bravanoPromotionVideoUrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionVideoUrl");
                    int bravanoSoldOutCol = CursorUtil.getColumnIndexOrThrow(_cursor, "soldOut");
                    int bravanoPictureIdCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
                    int bravanoPictureFileUrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
                    int bravanoPictureThumbnail200UrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
                    int bravanoPictureThumbnail750UrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
                    int bravanoPictureContentTypeCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
                    int bravanoPictureHeightCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
                    int bravanoPictureWidthCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
                    int bravanoPictureSizeCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
                    int bravanoVipPictureIdCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_id");
                    int bravanoVipPictureFileUrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_fileUrl");
                    int bravanoVipPictureThumbnail200UrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail200Url");
                    int bravanoVipPictureThumbnail750UrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail750Url");
                    int bravanoVipPictureContentTypeCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_contentType");
                    int bravanoVipPictureHeightCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_height");
                    int bravanoVipPictureWidthCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_width");
                    int bravanoVipPictureSizeCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_size");

                    // An empty result still yields an empty, non-null list.
                    result = new ArrayList(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        int _tmpDbId = _cursor.getInt(bravanoDBIdCol);
                        String _tmpUuid = _cursor.getString(bravanoUuidCol);
                        int _tmpComponentId = _cursor.getInt(bravanoCEIdCol);
                        // Non-zero means true; a stored 0 is the only value that gives false.
                        boolean _tmpVip = _cursor.getInt(bravanoVipCol) != 0;
                        int _tmpOrder = _cursor.getInt(bravanoOrderCol);
                        String _tmpName = _cursor.getString(bravanoNameCol);
                        String _tmpSubname = _cursor.getString(bravanoSubnameCol);
                        String _tmpDescription = _cursor.getString(bravanoDescriptionCol);
                        boolean _tmpForLoggedContact = _cursor.getInt(bravanoForLoggedContactCol) != 0;
                        String _tmpPhone = _cursor.getString(bravanoPhoneCol);
                        String _tmpEmail = _cursor.getString(bravanoEmailCol);
                        String _tmpWww = _cursor.getString(bravanoWWWCol);
                        boolean _tmpForLoggedSocialMedia = _cursor.getInt(bravanoForLoggedSocialMediaCol) != 0;
                        String _tmpFacebook = _cursor.getString(bravanoFacebookProfileCol);
                        String _tmpTwitter = _cursor.getString(bravanoTwitterProfileCol);
                        String _tmpGoogle = _cursor.getString(bravanoGoogleProfileCol);
                        String _tmpLinked = _cursor.getString(bravanoLinkedProfileCol);
                        String _tmpYoutube = _cursor.getString(bravanoYoutubeProfileCol);
                        String _tmpInstagram = _cursor.getString(bravanoInstagramProfileCol);
                        String _tmpTags;
                        _tmpTags = _cursor.getString(bravanoTagsCol);
                        Converters _tmp = this.dao.tagsConverter;
                        String _tmp2 = _tmpTags;
                        // Tag string to List<TagDb>, as in the other list reads.
                        List<TagDb> _tmpTags2 = Converters.toTagDbList(_tmp2);
                        String _tmpVideoCallUrl = _cursor.getString(bravanoVideoCallUrlCol);
                        String _tmpPromotionVideoUrl = _cursor.getString(bravanoPromotionVideoUrlCol);
                        Integer _tmp3;
                        // Three states for soldOut: NULL, 0 and non-zero give null, false and
                        // true.
                        if (_cursor.isNull(bravanoSoldOutCol)) {
                            _tmp3 = null;
                        } else {
                            _tmp3 = _cursor.getInt(bravanoSoldOutCol);
                        }

                        Boolean _tmpSoldOut;
                        if (_tmp3 == null) {
                            _tmpSoldOut = null;
                        } else {
                            _tmpSoldOut = _tmp3 != 0;
                        }

                        AttachmentDb _tmpPicture;
                        // The picture is null only when all eight picture_ columns are NULL.
                        if (!_cursor.isNull(bravanoPictureIdCol) || !_cursor.isNull(bravanoPictureFileUrlCol) || !_cursor.isNull(bravanoPictureThumbnail200UrlCol) || !_cursor.isNull(bravanoPictureThumbnail750UrlCol) || !_cursor.isNull(bravanoPictureContentTypeCol) || !_cursor.isNull(bravanoPictureHeightCol) || !_cursor.isNull(bravanoPictureWidthCol) || !_cursor.isNull(bravanoPictureSizeCol)) {
                            int _tmpId = _cursor.getInt(bravanoPictureIdCol);
                            String _tmpFileUrl = _cursor.getString(bravanoPictureFileUrlCol);
                            String _tmpThumbnail200Url = _cursor.getString(bravanoPictureThumbnail200UrlCol);
                            String _tmpThumbnail750Url = _cursor.getString(bravanoPictureThumbnail750UrlCol);
                            String _tmpContentType = _cursor.getString(bravanoPictureContentTypeCol);
                            int _tmpHeight = _cursor.getInt(bravanoPictureHeightCol);
                            int _tmpWidth = _cursor.getInt(bravanoPictureWidthCol);
                            double _tmpSize = _cursor.getDouble(bravanoPictureSizeCol);
                            _tmpPicture = new AttachmentDb(_tmpId, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                        } else {
                            _tmpPicture = null;
                        }

                        AttachmentDb _tmpVipPicture;
                        // The vip picture is null only when all eight vippicture_ columns are
                        // NULL.
                        if (!_cursor.isNull(bravanoVipPictureIdCol) || !_cursor.isNull(bravanoVipPictureFileUrlCol) || !_cursor.isNull(bravanoVipPictureThumbnail200UrlCol) || !_cursor.isNull(bravanoVipPictureThumbnail750UrlCol) || !_cursor.isNull(bravanoVipPictureContentTypeCol) || !_cursor.isNull(bravanoVipPictureHeightCol) || !_cursor.isNull(bravanoVipPictureWidthCol) || !_cursor.isNull(bravanoVipPictureSizeCol)) {
                            int _tmpId2 = _cursor.getInt(bravanoVipPictureIdCol);
                            String _tmpFileUrl2 = _cursor.getString(bravanoVipPictureFileUrlCol);
                            String _tmpThumbnail200Url2 = _cursor.getString(bravanoVipPictureThumbnail200UrlCol);
                            String _tmpThumbnail750Url2 = _cursor.getString(bravanoVipPictureThumbnail750UrlCol);
                            String _tmpContentType2 = _cursor.getString(bravanoVipPictureContentTypeCol);
                            int _tmpHeight2 = _cursor.getInt(bravanoVipPictureHeightCol);
                            int _tmpWidth2 = _cursor.getInt(bravanoVipPictureWidthCol);
                            double _tmpSize2 = _cursor.getDouble(bravanoVipPictureSizeCol);
                            _tmpVipPicture = new AttachmentDb(_tmpId2, _tmpFileUrl2, _tmpThumbnail200Url2, _tmpThumbnail750Url2, _tmpContentType2, _tmpHeight2, _tmpWidth2, _tmpSize2);
                        } else {
                            _tmpVipPicture = null;
                        }

                        // Positional constructor call; keep it in step with the other two list
                        // reads and with ExhibitorDB.
                        ExhibitorDB exhibitorDB = new ExhibitorDB(_tmpDbId, _tmpUuid, _tmpComponentId, _tmpVip, _tmpOrder, _tmpName, _tmpSubname, _tmpDescription, _tmpForLoggedContact, _tmpPhone, _tmpEmail, _tmpWww, _tmpForLoggedSocialMedia, _tmpFacebook, _tmpTwitter, _tmpGoogle, _tmpLinked, _tmpYoutube, _tmpInstagram, _tmpPicture, _tmpVipPicture, _tmpTags2, _tmpVideoCallUrl, _tmpPromotionVideoUrl, _tmpSoldOut);
                        result.add(exhibitorDB);
                    }
                } finally {
                    // Closed in finally, so an exception thrown while mapping still releases the
                    // cursor.
                    _cursor.close();
                }
                return result;
            default:
                result = queryBravanoInTransaction();
                return result;
        }
    }

    /**
     * Returns the result of whichever read queryType selects. The type 2 read lives here rather
     * than in queryBravano() because it returns a single ExhibitorWithJoins instead of a list, and
     * its relations have to be loaded before the row is mapped.
     */
    @Override
    public final Object call() {
        Object result;
        Cursor _cursor;
        ArrayList bravanoList;
        // Cases 0 and 1 both go to queryBravano(), which reads without a transaction. Any type
        // other than 0, 1 or 2 also goes there, and queryBravano() then sends it on to the
        // transactional list read.
        switch (this.queryType) {
            case 0:
                result = queryBravano();
                return result;
            case 1:
                result = queryBravano();
                return result;
            // Reads at most one exhibitor with its four relation lists. The main query, the
            // relation loads and the mapping all run inside the transaction begun here, and the
            // transaction is marked successful only after the result is built.
            case 2:
                RoomDatabase _db = this.dao.database;
                // Begun before the try, so the finally that ends the transaction runs only once a
                // transaction exists.
                _db.beginTransaction();

                ExhibitorWithJoins exhibitorWithJoins;
                try {
                    // Unlike the list reads, this passes true for the copy flag. The cursor is
                    // walked twice here: once to collect every id, then again from the first row
                    // to build the result.
                    _cursor = DBUtil.query(this.dao.database, this.statement, true, (CancellationSignal) null);

                    try {
                        // The same 39 lookups as in the list reads; a missing name throws here,
                        // before any relation is loaded.
                        int bravanoDBIdCol = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int bravanoUuidCol = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                        int bravanoCEIdCol = CursorUtil.getColumnIndexOrThrow(_cursor, "eventComponentId");
                        int bravanoVipCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                        int bravanoOrderCol = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                        int bravanoNameCol = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int bravanoSubnameCol = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
                        int bravanoDescriptionCol = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        int bravanoForLoggedContactCol = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
                        int bravanoPhoneCol = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                        int bravanoEmailCol = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                        int bravanoWWWCol = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
                        int bravanoForLoggedSocialMediaCol = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
                        int bravanoFacebookProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
                        int bravanoTwitterProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
                        int bravanoGoogleProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
                        int bravanoLinkedProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
                        int bravanoYoutubeProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
                        int bravanoInstagramProfileCol = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
                        int bravanoTagsCol = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                        int bravanoVideoCallUrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
                        int bravanoPromotionVideoUrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionVideoUrl");
                        int bravanoSoldOutCol = CursorUtil.getColumnIndexOrThrow(_cursor, "soldOut");
                        int bravanoPictureIdCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
                        int bravanoPictureFileUrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
                        int bravanoPictureThumbnail200UrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
                        int bravanoPictureThumbnail750UrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
                        int bravanoPictureContentTypeCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
                        int bravanoPictureHeightCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
                        int bravanoPictureWidthCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
                        int bravanoPictureSizeCol = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
                        int bravanoVipPictureIdCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_id");
                        int bravanoVipPictureFileUrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_fileUrl");
                        int bravanoVipPictureThumbnail200UrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail200Url");
                        int bravanoVipPictureThumbnail750UrlCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail750Url");
                        int bravanoVipPictureContentTypeCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_contentType");
                        int bravanoVipPictureHeightCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_height");
                        int bravanoVipPictureWidthCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_width");
                        int bravanoVipPictureSizeCol = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_size");
                        // Four arrays keyed by exhibitor id, one per relation: contact persons,
                        // contact users, attachments and interactive map locations. Each value is
                        // a raw ArrayList, so every read from these arrays needs a cast.
                        LongSparseArray _collectionContactPersons = new LongSparseArray();
                        LongSparseArray _collectionContactUsers = new LongSparseArray();
                        LongSparseArray _collectionAttachments = new LongSparseArray();
                        LongSparseArray collectionInteractiveMapLocations = new LongSparseArray();

                        // One empty relation list per exhibitor id, filled by the bulk loads below
                        while (_cursor.moveToNext()) {
                            // The id is read as a long for the key, while ExhibitorDB later
                            // receives the same column as an int; both reads use the same id
                            // column.
                            long _tmpKey = _cursor.getLong(bravanoDBIdCol);
                            // The null check keeps exactly one list per id even when the same id
                            // appears in several rows; for ids 7, 7 and 9 the array ends up with
                            // two keys, 7 and 9.
                            if ((ArrayList)_collectionContactPersons.get(_tmpKey) == null) {
                                _collectionContactPersons.put(_tmpKey, new ArrayList());
                            }

                            // The id is read again for each array, so all four arrays end up with
                            // the same set of keys.
                            _tmpKey = _cursor.getLong(bravanoDBIdCol);
                            if ((ArrayList) _collectionContactUsers.get(_tmpKey) == null) {
                                _collectionContactUsers.put(_tmpKey, new ArrayList());
                            }

                            _tmpKey = _cursor.getLong(bravanoDBIdCol);
                            if ((ArrayList) _collectionAttachments.get(_tmpKey) == null) {
                                _collectionAttachments.put(_tmpKey, new ArrayList());
                            }

                            _tmpKey = _cursor.getLong(bravanoDBIdCol);
                            if ((ArrayList) collectionInteractiveMapLocations.get(_tmpKey) == null) {
                                collectionInteractiveMapLocations.put(_tmpKey, new ArrayList());
                            }
                        }

                        // Puts the cursor back before its first row once the ids are collected;
                        // the mapping step below positions it with moveToFirst().
                        _cursor.moveToPosition(-1);
                        // Each load method receives one array keyed by every id the query
                        // returned. Whatever lists the arrays hold after these four calls are the
                        // ones attached to the result below.
                        dao.loadContactPersonsByExhibitorIds(_collectionContactPersons);
                        this.dao.loadContactUsersByExhibitorIds(_collectionContactUsers);
                        this.dao.loadAttachmentsByExhibitorIds(_collectionAttachments);
                        this.dao.loadInteractiveMapLocationsByExhibitorIds(collectionInteractiveMapLocations);
                        // Only the first row is turned into the result; any later rows contributed
                        // only their ids to the relation loads. When the query returns no rows,
                        // moveToFirst() is false and the method returns null.
                        if (_cursor.moveToFirst()) {
                            // Looks up the contact persons for the first row's id. When the array
                            // holds no list for that id, a fresh empty list is used instead, so
                            // the result never receives a null list here.
                            ArrayList _tmpContactPersonsCollection = (ArrayList)_collectionContactPersons.get(_cursor.getLong(bravanoDBIdCol));
                            if (_tmpContactPersonsCollection == null) {
                                _tmpContactPersonsCollection = new ArrayList();
                            }

                            // The same lookup and empty-list fallback for contact users;
                            // attachments and interactive map locations below follow the same
                            // pattern.
                            ArrayList _tmpContactUsersCollection = (ArrayList)_collectionContactUsers.get(_cursor.getLong(bravanoDBIdCol));
                            if (_tmpContactUsersCollection == null) {
                                _tmpContactUsersCollection = new ArrayList();
                            }

                            ArrayList _tmpAttachmentsCollection = (ArrayList)_collectionAttachments.get(_cursor.getLong(bravanoDBIdCol));
                            if (_tmpAttachmentsCollection == null) {
                                _tmpAttachmentsCollection = new ArrayList();
                            }

                            ArrayList _tmpInteractiveMapLocationsCollection = (ArrayList)collectionInteractiveMapLocations.get(_cursor.getLong(bravanoDBIdCol));
                            if (_tmpInteractiveMapLocationsCollection == null) {
                                _tmpInteractiveMapLocationsCollection = new ArrayList();
                            }

                            // These aliases only rename the four looked-up lists before they are
                            // passed to ExhibitorWithJoins.
                            ArrayList contactPersonsCollection = _tmpContactPersonsCollection;
                            // Despite its name, bravanoList holds the contact users for this
                            // exhibitor, not a list of bravano.
                            bravanoList = _tmpContactUsersCollection;
                            ArrayList attachmentsCollection = _tmpAttachmentsCollection;
                            ArrayList interactiveMapLocationsCollection = _tmpInteractiveMapLocationsCollection;
                            ExhibitorDB _item;
                            // An ExhibitorDB is built when any of the 39 mapped columns is
                            // non-NULL. Only a row in which every column is NULL gives a null
                            // _item, and even then an ExhibitorWithJoins is still built around it
                            // with the four lists.
                            if (!_cursor.isNull(bravanoDBIdCol) || !_cursor.isNull(bravanoUuidCol) || !_cursor.isNull(bravanoCEIdCol) || !_cursor.isNull(bravanoVipCol) || !_cursor.isNull(bravanoOrderCol) || !_cursor.isNull(bravanoNameCol) || !_cursor.isNull(bravanoSubnameCol) || !_cursor.isNull(bravanoDescriptionCol) || !_cursor.isNull(bravanoForLoggedContactCol) || !_cursor.isNull(bravanoPhoneCol) || !_cursor.isNull(bravanoEmailCol) || !_cursor.isNull(bravanoWWWCol) || !_cursor.isNull(bravanoForLoggedSocialMediaCol) || !_cursor.isNull(bravanoFacebookProfileCol) || !_cursor.isNull(bravanoTwitterProfileCol) || !_cursor.isNull(bravanoGoogleProfileCol) || !_cursor.isNull(bravanoLinkedProfileCol) || !_cursor.isNull(bravanoYoutubeProfileCol) || !_cursor.isNull(bravanoInstagramProfileCol) || !_cursor.isNull(bravanoTagsCol) || !_cursor.isNull(bravanoVideoCallUrlCol) || !_cursor.isNull(bravanoPromotionVideoUrlCol) || !_cursor.isNull(bravanoSoldOutCol) || !_cursor.isNull(bravanoPictureIdCol) || !_cursor.isNull(bravanoPictureFileUrlCol) || !_cursor.isNull(bravanoPictureThumbnail200UrlCol) || !_cursor.isNull(bravanoPictureThumbnail750UrlCol) || !_cursor.isNull(bravanoPictureContentTypeCol) || !_cursor.isNull(bravanoPictureHeightCol) || !_cursor.isNull(bravanoPictureWidthCol) || !_cursor.isNull(bravanoPictureSizeCol) || !_cursor.isNull(bravanoVipPictureIdCol) || !_cursor.isNull(bravanoVipPictureFileUrlCol) || !_cursor.isNull(bravanoVipPictureThumbnail200UrlCol) || !_cursor.isNull(bravanoVipPictureThumbnail750UrlCol) || !_cursor.isNull(bravanoVipPictureContentTypeCol) || !_cursor.isNull(bravanoVipPictureHeightCol) || !_cursor.isNull(bravanoVipPictureWidthCol) || !_cursor.isNull(bravanoVipPictureSizeCol)) {
                                // The field mapping from here on matches the list reads: booleans
                                // from integers, a tag string converted to a list, a three-state
                                // soldOut, and two optional attachments.
                                int _tmpDbId = _cursor.getInt(bravanoDBIdCol);
                                String _tmpUuid = _cursor.getString(bravanoUuidCol);
                                int _tmpComponentId = _cursor.getInt(bravanoCEIdCol);
                                boolean _tmpVip = _cursor.getInt(bravanoVipCol) != 0;
                                int _tmpOrder = _cursor.getInt(bravanoOrderCol);
                                String _tmpName = _cursor.getString(bravanoNameCol);
                                String _tmpSubname = _cursor.getString(bravanoSubnameCol);
                                String _tmpDescription = _cursor.getString(bravanoDescriptionCol);
                                boolean _tmpForLoggedContact = _cursor.getInt(bravanoForLoggedContactCol) != 0;
                                String _tmpPhone = _cursor.getString(bravanoPhoneCol);
                                String _tmpEmail = _cursor.getString(bravanoEmailCol);
                                String _tmpWww = _cursor.getString(bravanoWWWCol);
                                boolean _tmpForLoggedSocialMedia = _cursor.getInt(bravanoForLoggedSocialMediaCol) != 0;
                                String _tmpFacebook = _cursor.getString(bravanoFacebookProfileCol);
                                String _tmpTwitter = _cursor.getString(bravanoTwitterProfileCol);
                                String _tmpGoogle = _cursor.getString(bravanoGoogleProfileCol);
                                String _tmpLinked = _cursor.getString(bravanoLinkedProfileCol);
                                String _tmpYoutube = _cursor.getString(bravanoYoutubeProfileCol);
                                String _tmpInstagram = _cursor.getString(bravanoInstagramProfileCol);
                                String _tmpTags;
                                _tmpTags = _cursor.getString(bravanoTagsCol);

                                Converters _tmp = this.dao.tagsConverter;

                                String _tmp2 = _tmpTags;
                                // The stored tag string becomes a List<TagDb> here, as in the list
                                // reads.
                                List<TagDb> _tmpTags2 = Converters.toTagDbList(_tmp2);

                                String _tmpVideoCallUrl = _cursor.getString(bravanoVideoCallUrlCol);
                                String _tmpPromotionVideoUrl = _cursor.getString(bravanoPromotionVideoUrlCol);
                                Integer _tmp3;
                                // NULL is checked first so that an unknown sold-out state stays
                                // null; 0 gives false and any other value gives true.
                                if (_cursor.isNull(bravanoSoldOutCol)) {
                                    _tmp3 = null;
                                } else {
                                    _tmp3 = _cursor.getInt(bravanoSoldOutCol);
                                }

                                Boolean _tmpSoldOut;
                                if (_tmp3 == null) {
                                    _tmpSoldOut = null;
                                } else {
                                    _tmpSoldOut = _tmp3 != 0;
                                }

                                AttachmentDb _tmpPicture;
                                // The picture is built when any of its eight columns is non-NULL
                                // and is null when all eight are NULL.
                                if (!_cursor.isNull(bravanoPictureIdCol) || !_cursor.isNull(bravanoPictureFileUrlCol) || !_cursor.isNull(bravanoPictureThumbnail200UrlCol) || !_cursor.isNull(bravanoPictureThumbnail750UrlCol) || !_cursor.isNull(bravanoPictureContentTypeCol) || !_cursor.isNull(bravanoPictureHeightCol) || !_cursor.isNull(bravanoPictureWidthCol) || !_cursor.isNull(bravanoPictureSizeCol)) {
                                    int _tmpId = _cursor.getInt(bravanoPictureIdCol);
                                    String _tmpFileUrl = _cursor.getString(bravanoPictureFileUrlCol);
                                    String _tmpThumbnail200Url = _cursor.getString(bravanoPictureThumbnail200UrlCol);
                                    String _tmpThumbnail750Url = _cursor.getString(bravanoPictureThumbnail750UrlCol);
                                    String _tmpContentType = _cursor.getString(bravanoPictureContentTypeCol);
                                    int _tmpHeight = _cursor.getInt(bravanoPictureHeightCol);
                                    int _tmpWidth = _cursor.getInt(bravanoPictureWidthCol);
                                    double _tmpSize = _cursor.getDouble(bravanoPictureSizeCol);
                                    _tmpPicture = new AttachmentDb(_tmpId, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                                } else {
                                    _tmpPicture = null;
                                }

                                AttachmentDb _tmpVipPicture;
                                // The vip picture follows the same eight-column rule,
                                // independently of the picture above and of the vip flag.
                                if (!_cursor.isNull(bravanoVipPictureIdCol) || !_cursor.isNull(bravanoVipPictureFileUrlCol) || !_cursor.isNull(bravanoVipPictureThumbnail200UrlCol) || !_cursor.isNull(bravanoVipPictureThumbnail750UrlCol) || !_cursor.isNull(bravanoVipPictureContentTypeCol) || !_cursor.isNull(bravanoVipPictureHeightCol) || !_cursor.isNull(bravanoVipPictureWidthCol) || !_cursor.isNull(bravanoVipPictureSizeCol)) {
                                    int _tmpId2 = _cursor.getInt(bravanoVipPictureIdCol);
                                    String _tmpFileUrl2 = _cursor.getString(bravanoVipPictureFileUrlCol);
                                    String _tmpThumbnail200Url2 = _cursor.getString(bravanoVipPictureThumbnail200UrlCol);
                                    String _tmpThumbnail750Url2 = _cursor.getString(bravanoVipPictureThumbnail750UrlCol);
                                    String _tmpContentType2 = _cursor.getString(bravanoVipPictureContentTypeCol);
                                    int _tmpHeight2 = _cursor.getInt(bravanoVipPictureHeightCol);
                                    int _tmpWidth2 = _cursor.getInt(bravanoVipPictureWidthCol);
                                    double _tmpSize2 = _cursor.getDouble(bravanoVipPictureSizeCol);
                                    _tmpVipPicture = new AttachmentDb(_tmpId2, _tmpFileUrl2, _tmpThumbnail200Url2, _tmpThumbnail750Url2, _tmpContentType2, _tmpHeight2, _tmpWidth2, _tmpSize2);
                                } else {
                                    _tmpVipPicture = null;
                                }

                                // Positional arguments in the same order as the list reads; both
                                // pictures come before the tag list.
                                _item = new ExhibitorDB(_tmpDbId, _tmpUuid, _tmpComponentId, _tmpVip, _tmpOrder, _tmpName, _tmpSubname, _tmpDescription, _tmpForLoggedContact, _tmpPhone, _tmpEmail, _tmpWww, _tmpForLoggedSocialMedia, _tmpFacebook, _tmpTwitter, _tmpGoogle, _tmpLinked, _tmpYoutube, _tmpInstagram, _tmpPicture, _tmpVipPicture, _tmpTags2, _tmpVideoCallUrl, _tmpPromotionVideoUrl, _tmpSoldOut);
                            } else {
                                _item = null;
                            }

                            // The argument order is the exhibitor, then contact persons, contact
                            // users, attachments and interactive map locations; bravanoList fills
                            // the contact-users slot.
                            exhibitorWithJoins = new ExhibitorWithJoins(_item, contactPersonsCollection, bravanoList, attachmentsCollection, interactiveMapLocationsCollection);
                        } else {
                            // Reached only when the cursor has no rows, so call() then returns
                            // null for type 2.
                            exhibitorWithJoins = null;
                        }

                        // Marked successful only after the result object exists; any exception
                        // while loading relations or mapping skips this call.
                        this.dao.database.setTransactionSuccessful();
                    } finally {
                        // The cursor is closed in the inner finally, before the transaction ends
                        // in the outer one.
                        _cursor.close();
                    }
                } finally {
                    // Ends the transaction on every path once it has been begun, after the cursor
                    // is already closed.
                    dao.database.endTransaction();
                }
                // Holds either the ExhibitorWithJoins for the first row or null when no row was
                // returned.
                result = exhibitorWithJoins;
                return result;
            default:
                return queryBravano();
        }
    }

    /**
     * Runs when the garbage collector finalizes this object and releases the statement.
     * RoomSQLiteQuery.release() hands the query back to Room's shared pool, so the statement must
     * not be used through this instance afterwards. Every one of the four branches performs the
     * same release, whatever queryType holds.
     */
    @Override
    public final void finalize() {
        RoomSQLiteQuery query;
        switch (this.queryType) {
            // Each case reads this.statement and releases it once. No case skips the release, and
            // the default case, being last, needs no break.
            case 0:
                query = this.statement;
                query.release();
                break;
            case 1:
                query = this.statement;
                query.release();
                break;
            case 2:
                query = this.statement;
                query.release();
                break;
            default:
                query = this.statement;
                query.release();
        }
    }
}
