/*
 * Supplies Room with the SQL and parameter bindings for removing or rewriting a
 * social_media_channel row. createQuery picks the statement from mode, and bind hands every entity
 * to bindEntity. bindEntity fills placeholder 1 with the id; for the update it also binds
 * componentId, channelType, name, and the id again for the WHERE clause.
 */
package com.quaderel.data.database.dao.socialmedia;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB;

/**
 * Deletes or updates social media channels, depending on the mode.
 */
public final class SocialMediaChannelDeleteOrUpdateAdapter
    extends EntityDeletionOrUpdateAdapter<SocialMediaChannelDB> {

  /**
   * Read by both createQuery and bindEntity, so the statement text and the bound placeholders
   * always agree.
   */
  public final int mode;

  /**
   * Constructor.
   *
   * @param mode delete if {@code == 0}, update otherwise.
   */
  public SocialMediaChannelDeleteOrUpdateAdapter(
      RoomDatabase database, int mode) {
    super(database);
    this.mode = mode;
  }

  @Override
  public String createQuery() {
    switch (mode) {
      case 0:
        return
            "DELETE FROM `social_media_channel` WHERE `social_media_channel_id` = ?";
      default:
        return
            "UPDATE OR ABORT `social_media_channel` SET `social_media_channel_id` = ?,`componentId` = ?,"
                +
                "`channelType` = ?,`name` = ? WHERE `social_media_channel_id` = ?";
    }
  }

  @Override
  public void bind(SupportSQLiteStatement statement,
      SocialMediaChannelDB entity) {
    switch (mode) {
      case 0:
        bindEntity(statement, entity);
        return;
      default:
        bindEntity(statement, entity);
        return;
    }
  }

  public final void bindEntity(SupportSQLiteStatement stmt,
      SocialMediaChannelDB entity) {

    final long id = entity.id;
    stmt
        .bindLong(1, id);

    switch (mode) {
      case 0:
        return;
      default:
        stmt.bindLong(2, entity.componentId);
        String channelType = entity.channelType;
        // Placeholders 3 and 4 become SQL NULL when the field is null.
        if (channelType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, channelType);
        }
        String name = entity.name;
        if (name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, name);
        }
        // Placeholder 5 is the WHERE key. With id 7 the statement sets social_media_channel_id = 7
        // and matches the row whose id is 7, so the key itself stays unchanged.
        stmt.bindLong(5, entity.id);
    }
  }
}
