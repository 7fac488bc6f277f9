/*
 * Writes interactive map rows through Room adapters and fills lists supplied by the caller with
 * related rows read back from SQLite. Each write method wraps its work in a transaction. That work
 * goes to one of the two adapters held in fields, or to the base class. Success is marked only
 * after the work returns, and the transaction ends in a finally block, so an exception leaves
 * nothing committed. The three loaders take a LongSparseArray from parent id to a list and append
 * child rows to those same list objects. loadLocations drives the other two: it reads location
 * rows, collects their ids, calls loadShapes and loadBravanoByLocation on those ids, and then
 * attaches the filled lists to each location it builds.
 */
package app.database.insertion;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.db.AttachmentDb;
import app.database.dao.BaseEntityDao;
import converters.Converters;
import app.database.insert.EntityInsertAdapter;
import interactivemap2.InteractiveMapLocationWithJoinsDB;
import interactivemap2.InteractiveMapVector2D;
import items.ParameterlessItem;
import app.pelravan.dao.RoomQueryHelpers;
import kotlin.text.StringsKt;
import app.data.typetokens.InteractiveMapVectorListToken;

import com.google.gson.Gson;
import com.quaderel.data.database.model.bravano.ExhibitorDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapShapeDB;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * This DAO is for interactive maps. It inserts and deletes maps inside transactions and loads
 * locations, shapes and bravano in batches into lists supplied by the caller.
 */
public final class InteractiveMapDaoImpl extends BaseEntityDao {

    /**
     * Only getClass is called on this instance. The tag and shape type conversions are called
     * statically on the Converters class.
     */
    public final Converters __converters = new Converters();
    /**
     * Every method here opens its transactions on this database and runs its queries against it.
     * It is set once in the constructor and never replaced.
     */
    public final RoomDatabase __db;
    /**
     * Used only by getIdOf and getIds, the two methods that return the ids this adapter hands
     * back.
     */
    public final EntityInsertAdapter __insertionAdapterOfInteractiveMapDB;
    /**
     * Its handle and handleMultiple calls carry out insertEntity and insertEntities.
     */
    public final InteractiveMapEntityAdapter __entityDeletionOrUpdateAdapterOfInteractiveMapDB;

    /**
     * Builds the adapters against the same database that the loaders query, so writes and reads go
     * to the same tables.
     */
    public InteractiveMapDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfInteractiveMapDB = new EntityInsertAdapter(this, __db, 29);
        new InteractiveMapEntityAdapter(__db, 0);
        this.__entityDeletionOrUpdateAdapterOfInteractiveMapDB = new InteractiveMapEntityAdapter(__db, 1);
    }

    /**
     * Casts the argument to InteractiveMapDB, so passing any other type throws ClassCastException
     * before a transaction begins.
     */
    @Override
    public final void insertEntity(Object entity) {
        InteractiveMapDB obj = (InteractiveMapDB) entity;
        // Room's check against running this blocking call inside a coroutine transaction. It runs
        // before beginTransaction, so a failure here opens nothing.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __entityDeletionOrUpdateAdapterOfInteractiveMapDB.handle(obj);
            // Without this call, endTransaction in the finally block rolls back whatever handle
            // wrote. Reaching this line means handle returned normally.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes the whole list through handleMultiple in one transaction, so either every element's
     * write commits or, if one throws, none does. The raw ArrayList is passed on without any
     * element type check here.
     */
    @Override
    public final void insertEntities(ArrayList entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __entityDeletionOrUpdateAdapterOfInteractiveMapDB.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Delegates to the base class's insertNewEntities inside this DAO's transaction, so all writes
     * the base makes commit together, or roll back together if it throws.
     */
    @Override
    public final void insertNewEntities(List list) {
        __db.beginTransaction();
        try {
            super.insertNewEntities(list);
            __db.setTransactionSuccessful();
        }finally { __db.endTransaction(); }
    }

    /**
     * This fills the caller's lists, keyed by interactive map location id, with bravano found
     * through the join table. An empty map does nothing and runs no query.
     */
    public final void loadBravanoByLocation(final LongSparseArray<ArrayList<ExhibitorDB>> _map) {

        if (!_map.isEmpty()) {
            // SQLite limits bound variables, so keys are processed in batches of 999
            if (_map.size() > 999) {
                // Each batch map receives the caller's own list objects as values, so rows loaded
                // by the recursive call land in the caller's lists. For 2,500 keys the loop
                // flushes after 999 and 1,998 keys, and the remainder call gets 502. Each
                // recursive call has at most 999 keys and so goes straight to the query.
                LongSparseArray<ArrayList<ExhibitorDB>> _tmpInnerMap_first = new LongSparseArray<>(999);

                int _tmpInnerKeyCount_first = 0;
                int _mapIndex_first = 0;
                final int _limit_first = _map.size();
                while (_mapIndex_first < _limit_first) {
                    _tmpInnerMap_first.put(_map.keyAt(_mapIndex_first), _map.valueAt(_mapIndex_first));
                    _mapIndex_first++;
                    _tmpInnerKeyCount_first++;
                    // Reaching 999 flushes the batch and starts a fresh map. Reusing the old map
                    // would send the already queried keys again in the next batch.
                    if (_tmpInnerKeyCount_first == 999) {
                        loadBravanoByLocation(_tmpInnerMap_first);
                        _tmpInnerMap_first = new LongSparseArray<>(999);
                        _tmpInnerKeyCount_first = 0;
                    }
                }
                // Keys left after the last full batch are loaded here. When the size is an exact
                // multiple of 999, the counter is zero and no extra call is made.
                if (_tmpInnerKeyCount_first > 0) {
                    loadBravanoByLocation(_tmpInnerMap_first);
                }
                // All keys were handled by the batch calls, so the query below must not run on the
                // oversized map.
                return;
            }
            final StringBuilder _sb = StringUtil.newStringBuilder();
            // Joins the junction table to bravano on exhibitorId and selects 39 bravano columns
            // plus the junction's location id. The count the helper returns becomes the argument
            // count of the acquired statement, so it has to match what the helper wrote into the
            // builder.
            final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_sb, "SELECT `bravano`.`id` AS `id`,`bravano`.`uuid` AS `uuid`,`bravano`.`eventComponentId` AS `eventComponentId`,`bravano`.`vip` AS `vip`,`bravano`.`order` AS `order`,`bravano`.`name` AS `name`,`bravano`.`subname` AS `subname`,`bravano`.`description` AS `description`,`bravano`.`forLoggedContact` AS `forLoggedContact`,`bravano`.`phone` AS `phone`,`bravano`.`email` AS `email`,`bravano`.`www` AS `www`,`bravano`.`forLoggedSocialMedia` AS `forLoggedSocialMedia`,`bravano`.`facebookProfile` AS `facebookProfile`,`bravano`.`twitterProfile` AS `twitterProfile`,`bravano`.`googleProfile` AS `googleProfile`,`bravano`.`linkedProfile` AS `linkedProfile`,`bravano`.`youtubeProfile` AS `youtubeProfile`,`bravano`.`instagramProfile` AS `instagramProfile`,`bravano`.`tags` AS `tags`,`bravano`.`videoCallUrl` AS `videoCallUrl`,`bravano`.`promotionVideoUrl` AS `promotionVideoUrl`,`bravano`.`soldOut` AS `soldOut`,`bravano`.`picture_id` AS `picture_id`,`bravano`.`picture_fileUrl` AS `picture_fileUrl`,`bravano`.`picture_thumbnail200Url` AS `picture_thumbnail200Url`,`bravano`.`picture_thumbnail750Url` AS `picture_thumbnail750Url`,`bravano`.`picture_contentType` AS `picture_contentType`,`bravano`.`picture_height` AS `picture_height`,`bravano`.`picture_width` AS `picture_width`,`bravano`.`picture_size` AS `picture_size`,`bravano`.`vippicture_id` AS `vippicture_id`,`bravano`.`vippicture_fileUrl` AS `vippicture_fileUrl`,`bravano`.`vippicture_thumbnail200Url` AS `vippicture_thumbnail200Url`,`bravano`.`vippicture_thumbnail750Url` AS `vippicture_thumbnail750Url`,`bravano`.`vippicture_contentType` AS `vippicture_contentType`,`bravano`.`vippicture_height` AS `vippicture_height`,`bravano`.`vippicture_width` AS `vippicture_width`,`bravano`.`vippicture_size` AS `vippicture_size`,_junction.`interactiveMapLocationId` FROM `interactive_map_location_exhibitor_join` AS _junction INNER JOIN `bravano` ON (_junction.`exhibitorId` = `bravano`.`id`) WHERE _junction.`interactiveMapLocationId` IN (",
                    _map, _sb, ")");
            final String _sql = _sb.toString();
            // The query has no parameters other than the keys, so the argument count is just the
            // key count.
            final int _argCount = 0 + _inputSize;
            final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            // Room binds from position 1. Each helper call returns the position used for the next
            // key.
            int _argIndex = 1;

            // Keys are visited by index, which for a LongSparseArray is ascending key order.
            for (int i = 0; i < _map.size(); i++) {

                _argIndex = RoomQueryHelpers.bindLongKey(_map, i, _stmt, _argIndex, _argIndex, 1);
            }
            // Unlike loadLocations, this cursor is read in a single forward pass and never
            // rewound.
            final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
            try {
                // Column indexes are looked up once by alias before the loop. A missing alias
                // throws IllegalArgumentException rather than letting a wrong column be read.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                final int _cursorIndexOfEventComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventComponentId");
                final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfSubname = CursorUtil.getColumnIndexOrThrow(_cursor, "subname");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfForLoggedContact = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedContact");
                final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                final int _cursorIndexOfWww = CursorUtil.getColumnIndexOrThrow(_cursor, "www");
                final int _cursorIndexOfForLoggedSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "forLoggedSocialMedia");
                final int _cursorIndexOfFacebookProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookProfile");
                final int _cursorIndexOfTwitterProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterProfile");
                final int _cursorIndexOfGoogleProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "googleProfile");
                final int _cursorIndexOfLinkedProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedProfile");
                final int _cursorIndexOfYoutubeProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeProfile");
                final int _cursorIndexOfInstagramProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramProfile");
                final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                final int _cursorIndexOfVideoCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCallUrl");
                final int _cursorIndexOfPromotionVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionVideoUrl");
                final int _cursorIndexOfSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "soldOut");
                // The two embedded attachments share field names, so the picture_ and vippicture_
                // prefixes keep their columns apart.
                final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_id");
                final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_fileUrl");
                final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail200Url");
                final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_thumbnail750Url");
                final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_contentType");
                final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_height");
                final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_width");
                final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_size");
                final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_id");
                final int _cursorIndexOfFileUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_fileUrl");
                final int _cursorIndexOfThumbnail200Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail200Url");
                final int _cursorIndexOfThumbnail750Url_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_thumbnail750Url");
                final int _cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_contentType");
                final int _cursorIndexOfHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_height");
                final int _cursorIndexOfWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_width");
                final int _cursorIndexOfSize_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "vippicture_size");
                // Each joined row yields a new ExhibitorDB. No instance is shared between lists,
                // even when the same bravano row matches several locations.
                while (_cursor.moveToNext()) {
                    // the junction's location id is the column after the 39 exhibitor columns
                    final ArrayList<ExhibitorDB> _tmpRelation = _map.get(_cursor.getLong(39));
                    // Rows whose location id was not requested are ignored. Bravano that share
                    // an id are added to the list once per matching junction row.
                    if (_tmpRelation != null) {
                        final ExhibitorDB _item_1;

                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final int _tmpEventComponentId;
                        _tmpEventComponentId = _cursor.getInt(_cursorIndexOfEventComponentId);
                        final boolean _tmpVip;
                        final int _tmp;
                        // Flags are stored as integers: 0 reads as false, and any other value, for
                        // example 2, reads as true.
                        _tmp = _cursor.getInt(_cursorIndexOfVip);
                        _tmpVip = _tmp != 0;
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpSubname;
                        _tmpSubname = _cursor.getString(_cursorIndexOfSubname);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final boolean _tmpForLoggedContact;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfForLoggedContact);
                        _tmpForLoggedContact = _tmp_1 != 0;
                        final String _tmpPhone;
                        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        final String _tmpWww;
                        _tmpWww = _cursor.getString(_cursorIndexOfWww);
                        final boolean _tmpForLoggedSocialMedia;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfForLoggedSocialMedia);
                        _tmpForLoggedSocialMedia = _tmp_2 != 0;
                        final String _tmpFacebookProfile;
                        _tmpFacebookProfile = _cursor.getString(_cursorIndexOfFacebookProfile);
                        final String _tmpTwitterProfile;
                        _tmpTwitterProfile = _cursor.getString(_cursorIndexOfTwitterProfile);
                        final String _tmpGoogleProfile;
                        _tmpGoogleProfile = _cursor.getString(_cursorIndexOfGoogleProfile);
                        final String _tmpLinkedProfile;
                        _tmpLinkedProfile = _cursor.getString(_cursorIndexOfLinkedProfile);
                        final String _tmpYoutubeProfile;
                        _tmpYoutubeProfile = _cursor.getString(_cursorIndexOfYoutubeProfile);
                        final String _tmpInstagramProfile;
                        _tmpInstagramProfile = _cursor.getString(_cursorIndexOfInstagramProfile);
                        final String _tmp_3;
                        // Tags are kept as one text column and turned into a list by the static
                        // converter.
                        _tmp_3 = _cursor.getString(_cursorIndexOfTags);
                        final List _tmpTags;
                        __converters.getClass();
                        _tmpTags = Converters.toStringList(_tmp_3);
                        final String _tmpVideoCallUrl;
                        _tmpVideoCallUrl = _cursor.getString(_cursorIndexOfVideoCallUrl);
                        final String _tmpPromotionVideoUrl;
                        _tmpPromotionVideoUrl = _cursor.getString(_cursorIndexOfPromotionVideoUrl);
                        final Boolean _tmpSoldOut;
                        final Integer _tmp_4;
                        // soldOut is the only nullable flag. A NULL column gives a null Boolean, 0
                        // gives false and any other integer gives true, so three states survive
                        // the read.
                        if (_cursor.isNull(_cursorIndexOfSoldOut)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfSoldOut);
                        }
                        _tmpSoldOut = _tmp_4 == null ? null : _tmp_4 != 0;
                        final AttachmentDb _tmpPicture;
                        // The picture is left null only when all eight of its columns are NULL. A
                        // row with just picture_fileUrl set still yields an AttachmentDb.
                        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
                            final int _tmpId_1;
                            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                            final String _tmpFileUrl;
                            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                            final String _tmpThumbnail200Url;
                            _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfThumbnail200Url);
                            final String _tmpThumbnail750Url;
                            _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfThumbnail750Url);
                            final String _tmpContentType;
                            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                            final int _tmpHeight;
                            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                            final int _tmpWidth;
                            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                            final double _tmpSize;
                            _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                            _tmpPicture = new AttachmentDb(_tmpId_1, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                        } else {
                            _tmpPicture = null;
                        };_item_1 = new ExhibitorDB(_tmpId, _tmpUuid, _tmpEventComponentId, _tmpVip, _tmpOrder, _tmpName, _tmpSubname, _tmpDescription, _tmpForLoggedContact, _tmpPhone, _tmpEmail, _tmpWww, _tmpForLoggedSocialMedia, _tmpFacebookProfile, _tmpTwitterProfile, _tmpGoogleProfile, _tmpLinkedProfile, _tmpYoutubeProfile, _tmpInstagramProfile, _tmpPicture, !(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfFileUrl_1) && _cursor.isNull(_cursorIndexOfThumbnail200Url_1) && _cursor.isNull(_cursorIndexOfThumbnail750Url_1) && _cursor.isNull(_cursorIndexOfContentType_1) && _cursor.isNull(_cursorIndexOfHeight_1) && _cursor.isNull(_cursorIndexOfWidth_1) && _cursor.isNull(_cursorIndexOfSize_1)) ? new AttachmentDb(_cursor.getInt(_cursorIndexOfId_2), _cursor.getString(_cursorIndexOfFileUrl_1), _cursor.getString(_cursorIndexOfThumbnail200Url_1), _cursor.getString(_cursorIndexOfThumbnail750Url_1), _cursor.getString(_cursorIndexOfContentType_1), _cursor.getInt(_cursorIndexOfHeight_1), _cursor.getInt(_cursorIndexOfWidth_1), _cursor.getDouble(_cursorIndexOfSize_1)) : null, _tmpTags, _tmpVideoCallUrl, _tmpPromotionVideoUrl, _tmpSoldOut);
                        // The vip picture is built inline in the constructor call, using the same
                        // all-columns-NULL test as the picture above. The finished item is then
                        // appended to the list of its location.
                        _tmpRelation.add(_item_1);
                    }
                }
            } finally {
                // Closing in finally releases the cursor even when a column lookup or a converter
                // throws partway through the loop.
                _cursor.close();
            }
        }
    }

    /**
     * This fills each map id's list with its locations, and each location comes with its shapes
     * and bravano already loaded. An empty map issues no query.
     */
    public final void loadLocations(LongSparseArray<ArrayList<InteractiveMapLocationWithJoinsDB>> _map) {
        if (!_map.isEmpty()) {
            // SQLite limits bound variables, so keys are processed in batches of 999
            if (_map.size() > 999) {
                // Same batching as loadBravanoByLocation. Each nested call runs its own location
                // query and, through it, its own shape and bravano loads for that batch's
                // locations.
                LongSparseArray<ArrayList<InteractiveMapLocationWithJoinsDB>> _tmpInnerMap_first = new LongSparseArray<>(999);

                int _tmpInnerKeyCount_first = 0;
                int _mapIndex_first = 0;
                final int _limit_first = _map.size();
                while (_mapIndex_first < _limit_first) {
                    _tmpInnerMap_first.put(_map.keyAt(_mapIndex_first), _map.valueAt(_mapIndex_first));
                    _mapIndex_first++;
                    _tmpInnerKeyCount_first++;
                    if (_tmpInnerKeyCount_first == 999) {
                        loadLocations(_tmpInnerMap_first);
                        _tmpInnerMap_first = new LongSparseArray<>(999);
                        _tmpInnerKeyCount_first = 0;
                    }
                }
                if (_tmpInnerKeyCount_first > 0) {
                    loadLocations(_tmpInnerMap_first);
                }
                return;
            }
            final StringBuilder _sb = StringUtil.newStringBuilder();
            // Selects only the three location columns for the requested map ids. Shapes and
            // bravano come from the two follow-up loaders rather than from joins.
            final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_sb, "SELECT `interactive_map_location_id`,`interactiveMapId`,`name` FROM `interactive_map_locations` WHERE `interactiveMapId` IN (",
                    _map, _sb, ")");
            final String _sql = _sb.toString();
            final int _argCount = 0 + _inputSize;
            final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;

            for (int i = 0; i < _map.size(); i++) {

                _argIndex = RoomQueryHelpers.bindLongKey(_map, i, _stmt, _argIndex, _argIndex, 1);
            }
            // This is the only cursor that is read twice, being rewound after the id pass. Its
            // copy flag is true, where the other loaders pass false.
            final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
            try {
                // Without an interactiveMapId column there is nothing to group rows by, so the
                // method returns and leaves the caller's lists unfilled. The finally block still
                // closes the cursor.
                final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "interactiveMapId");
                if (_itemKeyIndex == -1) {
                    return;
                }
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive_map_location_id");
                final int _cursorIndexOfInteractiveMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactiveMapId");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                // These maps are keyed by location id, not map id. They collect the child lists
                // that loadShapes and loadBravanoByLocation fill.
                final LongSparseArray<ArrayList<InteractiveMapShapeDB>> _collectionShapes = new LongSparseArray<ArrayList<InteractiveMapShapeDB>>();
                final LongSparseArray<ArrayList<ExhibitorDB>> _collectionBravano = new LongSparseArray<ArrayList<ExhibitorDB>>();
                // The first pass registers an empty list for every location id seen. A location id
                // that repeats keeps its first list, because put only runs when get returns null.
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    if (_collectionShapes.get(_tmpKey) == null) {
                        _collectionShapes.put(_tmpKey, new ArrayList<InteractiveMapShapeDB>());
                    }
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    if (_collectionBravano.get(_tmpKey_1) == null) {
                        _collectionBravano.put(_tmpKey_1, new ArrayList<ExhibitorDB>());
                    }
                }
                // Rewinds to before the first row so the second pass starts at row 0. Without
                // this, moveToNext would return false at once and no location would be built.
                _cursor.moveToPosition(-1);
                // The children load here, between the two passes, so each list is complete before
                // it is handed to a location. With more than 999 location ids, these calls batch
                // on their own.
                loadShapes(_collectionShapes);
                loadBravanoByLocation(_collectionBravano);
                while (_cursor.moveToNext()) {
                    // Map ids group the locations into the caller's lists. A row whose map id is
                    // not a key of _map is skipped.
                    final ArrayList<InteractiveMapLocationWithJoinsDB> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                    if (_tmpRelation != null) {
                        final InteractiveMapLocationWithJoinsDB _item_1;

                        final InteractiveMapLocationDB _tmpLocation;
                        // The location is null only when its id, map id and name are all NULL.
                        // Otherwise it is built from whatever those three columns hold.
                        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfInteractiveMapId) && _cursor.isNull(_cursorIndexOfName))) {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpInteractiveMapId;
                            _tmpInteractiveMapId = _cursor.getInt(_cursorIndexOfInteractiveMapId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            _tmpLocation = new InteractiveMapLocationDB(_tmpId, _tmpInteractiveMapId, _tmpName);
                        } else {
                            _tmpLocation = null;
                        }

                        // Ids with no shapes or bravano still have an empty list from the first
                        // pass. The fallback to a new list only covers a key that somehow went
                        // missing.
                        final ArrayList<InteractiveMapShapeDB> _tmpList = _collectionShapes.get(_cursor.getLong(_cursorIndexOfId));
                        final ArrayList<InteractiveMapShapeDB> _shapes;
                        if (_tmpList != null) {
                            _shapes = _tmpList;
                        } else {
                            _shapes = new ArrayList<InteractiveMapShapeDB>();
                        }
                        final ArrayList<ExhibitorDB> _tmpList_1 = _collectionBravano.get(_cursor.getLong(_cursorIndexOfId));
                        final ArrayList<ExhibitorDB> _bravano;
                        if (_tmpList_1 != null) {
                            _bravano = _tmpList_1;
                        } else {
                            _bravano = new ArrayList<ExhibitorDB>();
                        }
                        // The list objects from _collectionShapes and _collectionBravano are
                        // passed as they are, so two result rows with the same location id would
                        // share their shape and bravano lists.
                        _item_1 = new InteractiveMapLocationWithJoinsDB(_tmpLocation, _shapes, _bravano);
                        _tmpRelation.add(_item_1);
                    }
                }
            } finally {
                // Closing in finally covers the early return on a missing key column, as well as
                // exceptions thrown by the child loaders.
                _cursor.close();
            }
        }
    }

    /**
     * Appends shape rows to the list of their location id in the caller's map, in the order the
     * query returns them. An empty map runs no query. loadLocations calls it with one empty list
     * per location.
     */
    public final void loadShapes(LongSparseArray<ArrayList<InteractiveMapShapeDB>> _map) {
        if (!_map.isEmpty()) {
            // SQLite limits bound variables, so keys are processed in batches of 999
            if (_map.size() > 999) {
                // Same 999-key batching as the other loaders, with the caller's lists passed
                // through as values.
                LongSparseArray<ArrayList<InteractiveMapShapeDB>> _tmpInnerMap_first = new LongSparseArray<>(999);

                int _tmpInnerKeyCount_first = 0;
                int _mapIndex_first = 0;
                final int _limit_first = _map.size();
                while (_mapIndex_first < _limit_first) {
                    _tmpInnerMap_first.put(_map.keyAt(_mapIndex_first), _map.valueAt(_mapIndex_first));
                    _mapIndex_first++;
                    _tmpInnerKeyCount_first++;
                    if (_tmpInnerKeyCount_first == 999) {
                        loadShapes(_tmpInnerMap_first);
                        _tmpInnerMap_first = new LongSparseArray<>(999);
                        _tmpInnerKeyCount_first = 0;
                    }
                }
                if (_tmpInnerKeyCount_first > 0) {
                    loadShapes(_tmpInnerMap_first);
                }
                return;
            }
            final StringBuilder _sb = StringUtil.newStringBuilder();
            // Fourteen columns per shape. Center, size and radius are each stored as an _x and _y
            // column pair.
            final int _inputSize = RoomQueryHelpers.appendKeyPlaceholders(_sb, "SELECT `interactive_map_shape_id`,`interactiveMapLocationId`,`type`,`color`,`thickness`,`angle`,`isTransparent`,`points`,`center_x`,`center_y`,`size_x`,`size_y`,`radius_x`,`radius_y` FROM `interactive_map_shapes` WHERE `interactiveMapLocationId` IN (",
                    _map, _sb, ")");
            // Binding below matches loadBravanoByLocation: one helper call per key in ascending
            // key order, starting at position 1.
            final String _sql = _sb.toString();
            final int _argCount = 0 + _inputSize;
            final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;

            for (int i = 0; i < _map.size(); i++) {

                _argIndex = RoomQueryHelpers.bindLongKey(_map, i, _stmt, _argIndex, _argIndex, 1);
            }
            // Read in one forward pass, as in loadBravanoByLocation.
            final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
            try {
                // As in loadLocations, a missing grouping column ends the method before any row is
                // read.
                final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "interactiveMapLocationId");
                if (_itemKeyIndex == -1) {
                    return;
                }
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive_map_shape_id");
                final int _cursorIndexOfInteractiveMapLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "interactiveMapLocationId");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                final int _cursorIndexOfThickness = CursorUtil.getColumnIndexOrThrow(_cursor, "thickness");
                final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
                final int _cursorIndexOfIsTransparent = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransparent");
                final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
                final int _cursorIndexOfCenterX = CursorUtil.getColumnIndexOrThrow(_cursor, "center_x");
                final int _cursorIndexOfCenterY = CursorUtil.getColumnIndexOrThrow(_cursor, "center_y");
                final int _cursorIndexOfSizeX = CursorUtil.getColumnIndexOrThrow(_cursor, "size_x");
                final int _cursorIndexOfSizeY = CursorUtil.getColumnIndexOrThrow(_cursor, "size_y");
                final int _cursorIndexOfRadiusX = CursorUtil.getColumnIndexOrThrow(_cursor, "radius_x");
                final int _cursorIndexOfRadiusY = CursorUtil.getColumnIndexOrThrow(_cursor, "radius_y");
                while (_cursor.moveToNext()) {
                    // Rows whose location id is not a key of _map are skipped.
                    final ArrayList<InteractiveMapShapeDB> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                    if (_tmpRelation != null) {
                        final InteractiveMapShapeDB _item_1;

                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpInteractiveMapLocationId;
                        _tmpInteractiveMapLocationId = _cursor.getInt(_cursorIndexOfInteractiveMapLocationId);
                        final ParameterlessItem _tmpType;
                        final String _tmp;
                        // The static converter maps the type text to a ParameterlessItem. Its
                        // handling of text it does not recognise is up to that converter.
                        _tmp = _cursor.getString(_cursorIndexOfType);
                        __converters.getClass();
                        _tmpType = Converters.toShapeType(_tmp);
                        final String _tmpColor;
                        _tmpColor = _cursor.getString(_cursorIndexOfColor);
                        final int _tmpThickness;
                        _tmpThickness = _cursor.getInt(_cursorIndexOfThickness);
                        final Float _tmpAngle;
                        // Angle is nullable: a NULL column gives null rather than 0f, so callers
                        // can tell a missing angle from a zero one.
                        if (_cursor.isNull(_cursorIndexOfAngle)) {
                            _tmpAngle = null;
                        } else {
                            _tmpAngle = _cursor.getFloat(_cursorIndexOfAngle);
                        }
                        final boolean _tmpIsTransparent;
                        final int _tmp_1;
                        // isTransparent follows the same rule as the other flags: 0 is false,
                        // anything else is true.
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTransparent);
                        _tmpIsTransparent = _tmp_1 != 0;
                        final List _tmpPoints;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfPoints);
                        // Blank text, meaning empty or only whitespace, gives a null points list
                        // rather than an empty one. Any other text is parsed as JSON into a list
                        // typed by InteractiveMapVectorListToken.
                        if (StringsKt.isBlank(_tmp_2)) {
                            _tmpPoints = null;
                        } else {
                            // A new type token and a new Gson instance are created for every row
                            // that has points.
                            final Type listType = new InteractiveMapVectorListToken().getType();
                            _tmpPoints = (List) new Gson().fromJson(_tmp_2, listType);
                        }
                        final InteractiveMapVector2D _tmpCenter;
                        // Each vector is null only when both of its columns are NULL. If one
                        // coordinate is set, the vector is still created, for example with
                        // center_x 3.5 and center_y NULL.
                        if (!(_cursor.isNull(_cursorIndexOfCenterX) && _cursor.isNull(_cursorIndexOfCenterY))) {
                            final float _tmpX;
                            _tmpX = _cursor.getFloat(_cursorIndexOfCenterX);
                            final float _tmpY;
                            _tmpY = _cursor.getFloat(_cursorIndexOfCenterY);
                            _tmpCenter = new InteractiveMapVector2D(_tmpX, _tmpY);
                        } else {
                            _tmpCenter = null;
                        }
                        final InteractiveMapVector2D _tmpSize;
                        if (!(_cursor.isNull(_cursorIndexOfSizeX) && _cursor.isNull(_cursorIndexOfSizeY))) {
                            final float _tmpX_1;
                            _tmpX_1 = _cursor.getFloat(_cursorIndexOfSizeX);
                            final float _tmpY_1;
                            _tmpY_1 = _cursor.getFloat(_cursorIndexOfSizeY);
                            _tmpSize = new InteractiveMapVector2D(_tmpX_1, _tmpY_1);
                        } else {
                            _tmpSize = null;
                        }
                        final InteractiveMapVector2D _tmpRadius;
                        if (!(_cursor.isNull(_cursorIndexOfRadiusX) && _cursor.isNull(_cursorIndexOfRadiusY))) {
                            final float _tmpX_2;
                            _tmpX_2 = _cursor.getFloat(_cursorIndexOfRadiusX);
                            final float _tmpY_2;
                            _tmpY_2 = _cursor.getFloat(_cursorIndexOfRadiusY);
                            _tmpRadius = new InteractiveMapVector2D(_tmpX_2, _tmpY_2);
                        } else {
                            _tmpRadius = null;
                        }
                        // The constructor takes its arguments in a different order from the
                        // columns: points, though read before the vectors, is passed last.
                        _item_1 = new InteractiveMapShapeDB(_tmpId, _tmpInteractiveMapLocationId, _tmpType, _tmpColor, _tmpThickness, _tmpAngle, _tmpIsTransparent, _tmpCenter, _tmpSize, _tmpRadius, _tmpPoints);
                        _tmpRelation.add(_item_1);
                    }
                }
            } finally {
                // Closing in finally releases the cursor even if the JSON parse or a converter
                // throws.
                _cursor.close();
            }
        }
    }

    /**
     * Inserts the entity through the insertion adapter inside a transaction and returns the long
     * that insertAndReturnId gives back. The cast throws ClassCastException for anything that is
     * not an InteractiveMapDB.
     */
    @Override
    public final long getIdOf(Object entity) {
        InteractiveMapDB obj = (InteractiveMapDB) entity;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // _result is assigned only inside the try, so an exception from the adapter propagates and
        // the return is never reached.
        long _result;
        try {
            _result = __insertionAdapterOfInteractiveMapDB.insertAndReturnId(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public final List getIds(List entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        List<Long> _result;
        try {
            _result = __insertionAdapterOfInteractiveMapDB.insertAndReturnIdsList(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }
}
