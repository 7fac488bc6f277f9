/*
 * Maps each row of a paged query that joins social media news, its image columns and its channel
 * into a SocialMediaNewsWithTitle. The constructor keeps the creating factoryImpl and forwards the
 * database, query, transaction flag and observed tables to LimitOffsetDataSource.
 * LimitOffsetDataSource calls convertRows for every page it loads. convertRows finds the twenty
 * column indexes by name. For each row it then builds a news entity with an optional AttachmentDb
 * and a channel entity, leaving each null when all of its columns are null.
 */
package com.quaderel.data.database.dao.socialmedia;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.db.AttachmentDb;
import app.socialmedia.model.SocialMediaNewsWithTitle;

import com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB;
import com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB;

import java.util.ArrayList;
import java.util.List;

class SocialMediaNewsLimitOffsetDataSourceImpl extends
    LimitOffsetDataSource<SocialMediaNewsWithTitle> {

  /**
   * Set once by the constructor from the factory that created this source; convertRows does not
   * read it.
   */
  final SocialMediaNewsDataSourceFactoryImpl factoryImpl;

  public SocialMediaNewsLimitOffsetDataSourceImpl(
      SocialMediaNewsDataSourceFactoryImpl factoryImpl, RoomDatabase db,
      RoomSQLiteQuery sql, boolean inTransaction, String... tables) {
    // inTransaction controls whether Room runs the count and page queries inside one transaction.
    // The listed tables are observed, so a write to any of them invalidates this source.
    super(db, sql, inTransaction, tables);

    this.factoryImpl = factoryImpl;
  }

  @Override
  public List<SocialMediaNewsWithTitle> convertRows(Cursor cursor) {
    int iSocialMediaNewsId3;
    int iTextTitle5;
    int iTextMessage6;
    int iTextUuid7;
    int iTextType8;
    int iIntegerCreatedAt9;
    int iTextRemoteUrl10;
    int iIntegerChannelId11;
    int iImageId1;
    int iFileUrl2;
    int iThumbnail200Url3;
    int iThumbnail750Url4;
    int iContentType5;
    int iHeight6;
    int iWidth7;
    int iSize8;
    int iSocialMediaChannel3;
    int iComponentId4;
    int iChannelType5;
    int iName6;
    SocialMediaNewsDB newsItem;
    int tmpSocialMediaNewsId;
    String tmpTitle;
    String tmpMessage;
    String tmpUuid;
    String tmpType;
    long tmpCreatedAt;
    String tmpRemoteUrl;
    int tmpChannelId;
    AttachmentDb tmpImage;
    SocialMediaChannelDB channelItem;
    // Index lookup happens on every call, before iteration, and throws if the cursor lacks any
    // named column. The image and channel columns depend on these exact prefixed names in the
    // query's result.
    iSocialMediaNewsId3 = CursorUtil.getColumnIndexOrThrow(cursor, "social_media_news_id");
    iTextTitle5 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    iTextMessage6 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
    iTextUuid7 = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
    iTextType8 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    iIntegerCreatedAt9 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
    iTextRemoteUrl10 = CursorUtil.getColumnIndexOrThrow(cursor, "remoteUrl");
    iIntegerChannelId11 = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
    iImageId1 = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
    iFileUrl2 = CursorUtil.getColumnIndexOrThrow(cursor, "image_fileUrl");
    iThumbnail200Url3 = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail200Url");
    iThumbnail750Url4 = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail750Url");
    iContentType5 = CursorUtil.getColumnIndexOrThrow(cursor, "image_contentType");
    iHeight6 = CursorUtil.getColumnIndexOrThrow(cursor, "image_height");
    iWidth7 = CursorUtil.getColumnIndexOrThrow(cursor, "image_width");
    iSize8 = CursorUtil.getColumnIndexOrThrow(cursor, "image_size");
    iSocialMediaChannel3 = CursorUtil.getColumnIndexOrThrow(cursor, "social_media_channel_id");
    iComponentId4 = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
    iChannelType5 = CursorUtil.getColumnIndexOrThrow(cursor, "channelType");
    iName6 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    // Preallocated to the cursor's row count because every row appends exactly one element,
    // whether or not its parts are null.
    final List<SocialMediaNewsWithTitle> _tmpList = new ArrayList<SocialMediaNewsWithTitle>(cursor.getCount());
    while (cursor.moveToNext()) {
      // Sixteen columns decide whether news exists. If any one is non-null, for example only
      // createdAt, a SocialMediaNewsDB is built and the other fields are read from whatever the
      // cursor holds.
      if (cursor.isNull(iSocialMediaNewsId3) && cursor.isNull(iTextTitle5) && cursor.isNull(iTextMessage6) && cursor.isNull(iTextUuid7) && cursor.isNull(iTextType8) && cursor.isNull(iIntegerCreatedAt9) && cursor.isNull(iTextRemoteUrl10) && cursor.isNull(iIntegerChannelId11) && cursor.isNull(iImageId1) && cursor.isNull(iFileUrl2) && cursor.isNull(iThumbnail200Url3) && cursor.isNull(iThumbnail750Url4) && cursor.isNull(iContentType5) && cursor.isNull(iHeight6) && cursor.isNull(iWidth7) && cursor.isNull(iSize8)) {
        newsItem = null;
      } else {
        tmpSocialMediaNewsId = cursor.getInt(iSocialMediaNewsId3);
        tmpTitle = cursor.getString(iTextTitle5);
        tmpMessage = cursor.getString(iTextMessage6);
        tmpUuid = cursor.getString(iTextUuid7);
        tmpType = cursor.getString(iTextType8);
        // createdAt is the only news field read as a long; the ids are read as int.
        tmpCreatedAt = cursor.getLong(iIntegerCreatedAt9);
        tmpRemoteUrl = cursor.getString(iTextRemoteUrl10);
        tmpChannelId = cursor.getInt(iIntegerChannelId11);
        // Only the eight image columns are checked here, because the outer check already found
        // some news column non-null. All eight null gives a news item with a null image.
        if (cursor.isNull(iImageId1) && cursor.isNull(iFileUrl2) && cursor.isNull(iThumbnail200Url3) && cursor.isNull(iThumbnail750Url4) && cursor.isNull(iContentType5) && cursor.isNull(iHeight6) && cursor.isNull(iWidth7) && cursor.isNull(iSize8)) {
          tmpImage = null;
        } else {
          final int tmpImageId;
          tmpImageId = cursor.getInt(iImageId1);
          final String tmpFileUrl;
          tmpFileUrl = cursor.getString(iFileUrl2);
          final String tmpThumbnail200Url;
          tmpThumbnail200Url = cursor.getString(iThumbnail200Url3);
          final String tmpThumbnail750Url;
          tmpThumbnail750Url = cursor.getString(iThumbnail750Url4);
          final String tmpContentType;
          tmpContentType = cursor.getString(iContentType5);
          final int tmpHeight;
          tmpHeight = cursor.getInt(iHeight6);
          final int tmpWidth;
          tmpWidth = cursor.getInt(iWidth7);
          final double tmpSize;
          // size is read as a double, unlike the integer height and width.
          tmpSize = cursor.getDouble(iSize8);
          tmpImage = new AttachmentDb(tmpImageId, tmpFileUrl, tmpThumbnail200Url, tmpThumbnail750Url, tmpContentType, tmpHeight, tmpWidth, tmpSize);
        }
        newsItem = new SocialMediaNewsDB(tmpSocialMediaNewsId, tmpTitle, tmpMessage, tmpUuid, tmpType, tmpCreatedAt, tmpRemoteUrl, tmpChannelId, tmpImage);
      }
      // The channel part is checked independently of the news part. A row can therefore yield a
      // channel with null news, news with a null channel, or both null.
      if (cursor.isNull(iSocialMediaChannel3) && cursor.isNull(iComponentId4) && cursor.isNull(iChannelType5) && cursor.isNull(iName6)) {
        channelItem = null;
      } else {
        final int tmpSocialMediaChannelId;
        tmpSocialMediaChannelId = cursor.getInt(iSocialMediaChannel3);
        final int tmpComponentId;
        tmpComponentId = cursor.getInt(iComponentId4);
        final String tmpChannelType;
        tmpChannelType = cursor.getString(iChannelType5);
        final String tmpName;
        tmpName = cursor.getString(iName6);
        channelItem = new SocialMediaChannelDB(tmpSocialMediaChannelId, tmpComponentId, tmpChannelType, tmpName);
      }
      // The channel is passed first and the news second. List order follows cursor order, which is
      // the query's order.
      _tmpList.add(new SocialMediaNewsWithTitle(channelItem, newsItem));
    }
    return _tmpList;
  }
}
