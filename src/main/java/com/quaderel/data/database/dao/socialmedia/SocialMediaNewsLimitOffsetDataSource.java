/*
 * Turns each cursor row of a joined news and channel query into a SocialMediaNewsWithTitle for
 * Room's limit/offset paging. The constructor passes the query, its transaction flag and the
 * observed tables to LimitOffsetDataSource. convertRows resolves all twenty column indexes by name
 * once per page, then walks the rows. Each row yields one news entity, with an optional image
 * attachment, plus one channel entity. Either part is null when all of its columns are null, so a
 * row with only channel data still produces an element.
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

class SocialMediaNewsLimitOffsetDataSource extends LimitOffsetDataSource<SocialMediaNewsWithTitle> {

  SocialMediaNewsDataSourceFactory factory;

  public SocialMediaNewsLimitOffsetDataSource(
      SocialMediaNewsDataSourceFactory factory, RoomDatabase db,
      RoomSQLiteQuery sql, boolean inTransaction, String... tables) {
    // tables lists the tables whose changes make LimitOffsetDataSource invalidate this source, so
    // paging reloads.
    super(db, sql, inTransaction, tables);
  }

  @Override
  public List<SocialMediaNewsWithTitle> convertRows(Cursor cursor) {
    int column;
    int column1;
    int column2;
    int column3;
    int column4;
    int column5;
    int column6;
    int column7;
    int column8;
    int column9;
    int column10;
    int column11;
    int column12;
    int column13;
    int column14;
    int column15;
    int column16;
    int column17;
    int column18;
    int column19;
    SocialMediaNewsDB entity;
    int key;
    String name;
    String message;
    String uuid;
    String notification_type;
    long latest_feed_timestamp;
    String remote_url;
    int id;
    AttachmentDb entity1;
    SocialMediaChannelDB item;

    // Each lookup throws if the query result lacks the named column, so renaming a column in the
    // query fails on the first page load instead of silently yielding wrong fields.
    column = CursorUtil.getColumnIndexOrThrow(cursor, "social_media_news_id");
    column1 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
    column2 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
    column3 = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
    column4 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    column5 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
    column6 = CursorUtil.getColumnIndexOrThrow(cursor, "remoteUrl");
    column7 = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
    column8 = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
    column9 = CursorUtil.getColumnIndexOrThrow(cursor, "image_fileUrl");
    column10 = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail200Url");
    column11 = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail750Url");
    column12 = CursorUtil.getColumnIndexOrThrow(cursor, "image_contentType");
    column13 = CursorUtil.getColumnIndexOrThrow(cursor, "image_height");
    column14 = CursorUtil.getColumnIndexOrThrow(cursor, "image_width");
    column15 = CursorUtil.getColumnIndexOrThrow(cursor, "image_size");
    column16 = CursorUtil.getColumnIndexOrThrow(cursor, "social_media_channel_id");
    column17 = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
    column18 = CursorUtil.getColumnIndexOrThrow(cursor, "channelType");
    column19 = CursorUtil.getColumnIndexOrThrow(cursor, "name");

    // Sized to the cursor's row count, since each row adds exactly one element.
    List tmpList = new ArrayList(cursor.getCount());
    while (cursor.moveToNext()) {
      // The news part is null only when all sixteen news and image columns are null. A single
      // non-null column, even just image_id, is enough to build the entity.
      if (
          cursor.isNull(column) && cursor.isNull(column1) && cursor.isNull(column2) &&
              cursor.isNull(column3) && cursor.isNull(column4) && cursor.isNull(column5) &&
              cursor.isNull(column6) && cursor.isNull(column7) && cursor.isNull(column8) &&
              cursor.isNull(column9) && cursor.isNull(column10) && cursor.isNull(column11) &&
              cursor.isNull(column12) && cursor.isNull(column13) && cursor.isNull(column14) &&
              cursor.isNull(column15)
      ) {
        entity = null;
      } else {
        key = cursor.getInt(column);
        // The title column is read into name, and these same locals are reused below for the
        // channel fields.
        name = cursor.getString(column1);
        message = cursor.getString(column2);
        uuid = cursor.getString(column3);
        notification_type = cursor.getString(column4);
        latest_feed_timestamp = cursor.getLong(column5);
        remote_url = cursor.getString(column6);
        id = cursor.getInt(column7);
        // The image is built only if at least one of its eight columns is non-null; otherwise the
        // news entity gets a null attachment.
        if (
            cursor.isNull(column8) && cursor.isNull(column9) && cursor.isNull(column10) &&
                cursor.isNull(column11) && cursor.isNull(column12) && cursor.isNull(column13) &&
                cursor.isNull(column14) && cursor.isNull(column15)
        ) {
          entity1 = null;
        } else {
          int imageId = cursor.getInt(column8);
          String fileUrl = cursor.getString(column9);
          String thumbnail200Url = cursor.getString(column10);
          String thumbnail750Url = cursor.getString(column11);
          String contentType = cursor.getString(column12);
          int height = cursor.getInt(column13);
          int width = cursor.getInt(column14);
          double size = cursor.getDouble(column15);
          entity1 = new AttachmentDb(
              imageId,
              fileUrl,
              thumbnail200Url,
              thumbnail750Url,
              contentType,
              height,
              width,
              size);

        }
        entity = new SocialMediaNewsDB(
            key,
            name,
            message,
            uuid,
            notification_type,
            latest_feed_timestamp,
            remote_url,
            id,
            entity1);

      }
      if (
          cursor.isNull(column16) && cursor.isNull(column17) && cursor.isNull(column18) &&
              cursor.isNull(column19)
      ) {
        item = null;
      } else {
        // key, id, uuid and notification_type are overwritten here with the channel's id,
        // componentId, channelType and name. The news entity was already built from their earlier
        // values, so this reuse does not alter it.
        key = cursor.getInt(column16);
        id = cursor.getInt(column17);
        uuid = cursor.getString(column18);
        notification_type = cursor.getString(column19);
        item = new SocialMediaChannelDB(
            key,
            id,
            uuid,
            notification_type);

      }
      // The channel is passed first and the news second. With channel columns set and all news
      // columns null, the element is (channel, null).
      tmpList.add(new SocialMediaNewsWithTitle(item, entity));
    }
    return tmpList;
  }
}
