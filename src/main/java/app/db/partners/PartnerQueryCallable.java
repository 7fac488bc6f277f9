/*
 * Runs a prepared Room query against the DAO's database and maps each row's partner columns and
 * flattened picture_ columns into PartnerDB objects. queryType selects the result shape. A value
 * of 1 returns one PartnerDB built from the first row and throws EmptyResultSetException when
 * there is none. A value of 0, or any other value, returns every row as an ArrayList through
 * publicPartnerList. Column positions are looked up by name before any row is read, and the cursor
 * is closed in finally on every path, including throws. The query is released in finalize whatever
 * the type.
 */
package app.db.partners;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.AttachmentDb;

import com.quaderel.data.database.model.partners.PartnerDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PartnerQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final PartnerDao dao;

    /**
     * Only the value 1 changes behaviour in call; 0 and every other value take the list path, and
     * finalize does the same release for all values.
     */
    public final int queryType;

    public PartnerQueryCallable(PartnerDao dao, RoomSQLiteQuery query, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.query = query;
    }


    @Override
    public final Object call() {
        // Type 1 reads a single partner; every other type reads the whole result as a list
        switch (queryType) {
            case 0: {
                return publicPartnerList();
            }
            case 1: {
                RoomDatabase database = dao.database;
                RoomSQLiteQuery query = this.query;
                PartnerDB result;
                int _cursorIndexOfId;
                int _cursorIndexOfPartnersCategoryId;
                int _cursorIndexOfOrder;
                int _cursorIndexOfName;
                int _cursorIndexOfSubname;
                int _cursorIndexOfDescription;
                int _cursorIndexOfForLoggedContact;
                int _cursorIndexOfPhone;
                int _cursorIndexOfEmail;
                int _cursorIndexOfWww;
                int _cursorIndexOfForLoggedSocialMedia;
                int _cursorIndexOfFacebookProfile;
                int _cursorIndexOfTwitterProfile;
                int _cursorIndexOfGoogleProfile;
                int _cursorIndexOfLinkedProfile;
                int _cursorIndexOfYoutubeProfile;
                int _cursorIndexOfInstagramProfile;
                int _cursorIndexOfPictureId;
                int _cursorIndexOfPictureFileUrl;
                int _cursorIndexOfPictureThumbnail200Url;
                int _cursorIndexOfPictureThumbnail750Url;
                int _cursorIndexOfPictureContentType;
                int _cursorIndexOfPictureHeight;
                int _cursorIndexOfPictureWidth;
                int _cursorIndexOfPictureSize;
                // The cursor holds the full result of the query; every exit from the block below
                // closes it in finally, including the empty-result throw.
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent,
                    // so a query that omits any of these 25 columns fails here before any row is
                    // read.
                    _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    _cursorIndexOfPartnersCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnersCategoryId");
                    _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    _cursorIndexOfSubname = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
                    _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    _cursorIndexOfForLoggedContact = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
                    _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    _cursorIndexOfWww = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
                    _cursorIndexOfForLoggedSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
                    _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
                    _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
                    _cursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
                    _cursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
                    _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
                    _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
                    _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
                    _cursorIndexOfPictureFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
                    _cursorIndexOfPictureThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
                    _cursorIndexOfPictureThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
                    _cursorIndexOfPictureContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
                    _cursorIndexOfPictureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
                    _cursorIndexOfPictureWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
                    _cursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
                    // Only the first row is read; if the query yields several rows, the rest are
                    // ignored rather than reported.
                    if (_cursor.moveToFirst()) {
                        final int id;
                        final int partnersCategoryId;
                        final int order;
                        final String name;
                        final String subname;
                        final String description;
                        final boolean forLoggedContact;
                        final String phone;
                        final String email;
                        final String www;
                        final boolean forLoggedSocialMedia;
                        final String facebookProfile;
                        final String twitterProfile;
                        final String googleProfile;
                        final String linkedProfile;
                        final String youtubeProfile;
                        final String instagramProfile;
                        final AttachmentDb picture;
                        id = _cursor.getInt(_cursorIndexOfId);
                        partnersCategoryId = _cursor.getInt(_cursorIndexOfPartnersCategoryId);
                        order = _cursor.getInt(_cursorIndexOfOrder);
                        name = _cursor.getString(_cursorIndexOfName);
                        subname = _cursor.getString(_cursorIndexOfSubname);
                        description = _cursor.getString(_cursorIndexOfDescription);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfForLoggedContact);
                        // Booleans are stored as integers, so any nonzero value, for example 1 or
                        // 2, becomes true and 0 becomes false.
                        forLoggedContact = _tmp != 0;
                        phone = _cursor.getString(_cursorIndexOfPhone);
                        email = _cursor.getString(_cursorIndexOfEmail);
                        www = _cursor.getString(_cursorIndexOfWww);
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfForLoggedSocialMedia);
                        forLoggedSocialMedia = _tmp_1 != 0;
                        facebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
                        twitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
                        googleProfile = _cursor.getString(_cursorIndexOfGoogleProfile);
                        linkedProfile = _cursor.getString(_cursorIndexOfLinkedProfile);
                        youtubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
                        instagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
                        final boolean _tmp_2;
                        // The embedded picture counts as absent only when all eight picture_
                        // columns are NULL. If even one is set, for example only picture_fileUrl,
                        // an AttachmentDb is still built, and each NULL column is read by the
                        // getters below.
                        _tmp_2 = _cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfPictureFileUrl) && _cursor.isNull(_cursorIndexOfPictureThumbnail200Url) && _cursor.isNull(_cursorIndexOfPictureThumbnail750Url) && _cursor.isNull(_cursorIndexOfPictureContentType) && _cursor.isNull(_cursorIndexOfPictureHeight) && _cursor.isNull(_cursorIndexOfPictureWidth) && _cursor.isNull(_cursorIndexOfPictureSize);
                        if (_tmp_2) {
                            picture = null;
                        } else {
                            final int _tmp_3;
                            final String _tmpFileUrl;
                            final String _tmpThumbnail200Url;
                            final String _tmpThumbnail750Url;
                            final String _tmpContentType;
                            final int _tmpHeight;
                            final int _tmpWidth;
                            final double _tmpSize;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfPictureId);
                            _tmpFileUrl = _cursor.getString(_cursorIndexOfPictureFileUrl);
                            _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfPictureThumbnail200Url);
                            _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfPictureThumbnail750Url);
                            _tmpContentType = _cursor.getString(_cursorIndexOfPictureContentType);
                            _tmpHeight = _cursor.getInt(_cursorIndexOfPictureHeight);
                            _tmpWidth = _cursor.getInt(_cursorIndexOfPictureWidth);
                            // Size is read as a double while height and width are ints, matching
                            // the AttachmentDb constructor's argument order.
                            _tmpSize = _cursor.getDouble(_cursorIndexOfPictureSize);
                            picture = new AttachmentDb(_tmp_3,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                        }
                        // The argument order must match the PartnerDB constructor exactly, because
                        // several neighbouring arguments share a type (String or boolean) and a
                        // swap would still compile.
                        result = new PartnerDB(id,partnersCategoryId,order,name,subname,description,forLoggedContact,phone,email,www,forLoggedSocialMedia,facebookProfile,twitterProfile,googleProfile,linkedProfile,youtubeProfile,instagramProfile,picture);
                    } else {
                        // A null result here means the cursor had no rows, which is the only way
                        // the check below can fail.
                        result  = null;
                    }
                    if(result == null) {
                        // The exception message includes the SQL text, so a missing partner can be
                        // traced back to the exact query that ran.
                        throw new EmptyResultSetException("Query returned empty result set: " +
                                query.getSql());
                    }
                    return result;
                }finally {
                    _cursor.close();
                }
            }
            // Any queryType other than 0 or 1 falls back to the list path, the same as 0.
            default: {
                return publicPartnerList();
            }
        }
    }

    /**
     * Reads every row of the query into PartnerDB objects in cursor order, using the same column
     * mapping as the single-row case. An empty result gives an empty list rather than an
     * exception.
     */
    public final ArrayList publicPartnerList() {
        final RoomDatabase _roomDB = dao.database;
        // This method runs its own query and owns its own cursor, which it closes in finally
        // whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(_roomDB, query, false, null);

        try {
            final int _cursorIndexOfId;
            final int _cursorIndexOfPartnersCategoryId;
            final int _cursorIndexOfOrder;
            final int _cursorIndexOfName;
            final int _cursorIndexOfSubname;
            final int _cursorIndexOfDescription;
            final int _cursorIndexOfForLoggedContact;
            final int _cursorIndexOfPhone;
            final int _cursorIndexOfEmail;
            final int _cursorIndexOfWww;
            final int _cursorIndexOfForLoggedSocialMedia;
            final int _cursorIndexOfFacebookProfile;
            final int _cursorIndexOfTwitterProfile;
            final int _cursorIndexOfGoogleProfile;
            final int _cursorIndexOfLinkedProfile;
            final int _cursorIndexOfYoutubeProfile;
            final int _cursorIndexOfInstagramProfile;
            final int _cursorIndexOfPictureId;
            final int _cursorIndexOfPictureFileUrl;
            final int _cursorIndexOfPictureThumbnail200Url;
            final int _cursorIndexOfPictureThumbnail750Url;
            final int _cursorIndexOfPictureContentType;
            final int _cursorIndexOfPictureHeight;
            final int _cursorIndexOfPictureWidth;
            final int _cursorIndexOfPictureSize;
            _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            _cursorIndexOfPartnersCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnersCategoryId");
            _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            _cursorIndexOfSubname = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
            _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            _cursorIndexOfForLoggedContact = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
            _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            _cursorIndexOfWww = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
            _cursorIndexOfForLoggedSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
            _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
            _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
            _cursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
            _cursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
            _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
            _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
            _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
            _cursorIndexOfPictureFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
            _cursorIndexOfPictureThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
            _cursorIndexOfPictureThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
            _cursorIndexOfPictureContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
            _cursorIndexOfPictureHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
            _cursorIndexOfPictureWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
            _cursorIndexOfPictureSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
            final ArrayList<PartnerDB> _result;
            // The list is presized to the cursor's row count, so adding each mapped row never
            // triggers a resize.
            _result = new ArrayList<PartnerDB>(_cursor.getCount());
            // A fresh cursor starts before the first row, so moveToNext visits row 0 first and
            // returns false immediately when the result is empty.
            while(_cursor.moveToNext()) {
                final PartnerDB _item;
                final int id;
                final int partnersCategoryId;
                final int order;
                final String name;
                final String subname;
                final String description;
                final boolean forLoggedContact;
                final String phone;
                final String email;
                final String www;
                final boolean forLoggedSocialMedia;
                final String facebookProfile;
                final String twitterProfile;
                final String googleProfile;
                final String linkedProfile;
                final String youtubeProfile;
                final String instagramProfile;
                final AttachmentDb picture;
                id = _cursor.getInt(_cursorIndexOfId);
                partnersCategoryId = _cursor.getInt(_cursorIndexOfPartnersCategoryId);
                order = _cursor.getInt(_cursorIndexOfOrder);
                name = _cursor.getString(_cursorIndexOfName);
                subname = _cursor.getString(_cursorIndexOfSubname);
                description = _cursor.getString(_cursorIndexOfDescription);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfForLoggedContact);
                forLoggedContact = _tmp != 0;
                phone = _cursor.getString(_cursorIndexOfPhone);
                email = _cursor.getString(_cursorIndexOfEmail);
                www = _cursor.getString(_cursorIndexOfWww);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfForLoggedSocialMedia);
                forLoggedSocialMedia = _tmp_1 != 0;
                facebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
                twitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
                googleProfile = _cursor.getString(_cursorIndexOfGoogleProfile);
                linkedProfile = _cursor.getString(_cursorIndexOfLinkedProfile);
                youtubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
                instagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
                final boolean _tmp_2;
                // The same all-NULL rule as the single-row path: a row with, for example, only
                // picture_width set still gets an AttachmentDb.
                _tmp_2 = _cursor.isNull(_cursorIndexOfPictureId) && _cursor.isNull(_cursorIndexOfPictureFileUrl) && _cursor.isNull(_cursorIndexOfPictureThumbnail200Url) && _cursor.isNull(_cursorIndexOfPictureThumbnail750Url) && _cursor.isNull(_cursorIndexOfPictureContentType) && _cursor.isNull(_cursorIndexOfPictureHeight) && _cursor.isNull(_cursorIndexOfPictureWidth) && _cursor.isNull(_cursorIndexOfPictureSize);
                if (_tmp_2) {
                    picture = null;
                } else {
                    final int _tmp_3;
                    final String _tmpFileUrl;
                    final String _tmpThumbnail200Url;
                    final String _tmpThumbnail750Url;
                    final String _tmpContentType;
                    final int _tmpHeight;
                    final int _tmpWidth;
                    final double _tmpSize;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfPictureId);
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfPictureFileUrl);
                    _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfPictureThumbnail200Url);
                    _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfPictureThumbnail750Url);
                    _tmpContentType = _cursor.getString(_cursorIndexOfPictureContentType);
                    _tmpHeight = _cursor.getInt(_cursorIndexOfPictureHeight);
                    _tmpWidth = _cursor.getInt(_cursorIndexOfPictureWidth);
                    _tmpSize = _cursor.getDouble(_cursorIndexOfPictureSize);
                    picture = new AttachmentDb(_tmp_3,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                }
                _item = new PartnerDB(id,partnersCategoryId,order,name,subname,description,forLoggedContact,phone,email,www,forLoggedSocialMedia,facebookProfile,twitterProfile,googleProfile,linkedProfile,youtubeProfile,instagramProfile,picture);
                // Rows are appended in cursor order, so any ORDER BY in the query carries through
                // to the list.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Releases the prepared query when the callable is finalized. Every branch of the switch makes
     * the same call, so the release does not depend on queryType.
     */
    @Override
    public final void finalize() {
        switch (queryType) {
            case 1:
                query.release();
                break;
            case 0:
                query.release();
                break;
            default:
                query.release();
                break;
        }
    }
}
