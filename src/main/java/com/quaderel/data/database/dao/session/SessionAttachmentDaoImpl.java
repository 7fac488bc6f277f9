/*
 * Writes and queries SessionAttachmentDB rows. Single and list writes run the update adapter,
 * id-returning writes run the insertion adapter, and bulk new-entity writes go through the base
 * class. Two further methods read and delete attachments with raw SQL through RoomQueryHelpers.
 * Each write wraps its adapter call in a transaction that is marked successful only after the call
 * returns and ended in finally, so an exception rolls it back.
 */
package com.quaderel.data.database.dao.session;

import app.pelravan.dao.RoomQueryHelpers;
import androidx.room.RoomDatabase;

import app.database.dao.BaseEntityDao;

import com.quaderel.data.database.model.session.SessionAttachmentDB;

import app.database.insertion.MultiEntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SessionAttachmentDaoImpl extends BaseEntityDao {
   public final RoomDatabase database;
   public final MultiEntityInsertionAdapter insertionAdapter;
   public final SessionAttachmentAdapter updateAdapter;

   public SessionAttachmentDaoImpl(final RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 23);
      new SessionAttachmentAdapter(database, 0);
      // updateAdapter uses variant 1, the UPDATE OR ABORT statement keyed on
      // session_attachment_id.
      this.updateAdapter = new SessionAttachmentAdapter(database, 1);
   }

   @Override
   public final void insertEntity(final Object item) {
      SessionAttachmentDB entity = (SessionAttachmentDB)item;
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      try {
         this.updateAdapter.handle(entity);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

   }

   @Override
   public final void insertEntities(final ArrayList list) {
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      try {
         // Every element is updated inside the one transaction, so a failure partway through keeps
         // none of the list's changes.
         this.updateAdapter.handleMultiple(list);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

   }

   @Override
   public final void insertNewEntities(final List list) {
      RoomDatabase database = this.database;
      database.beginTransaction();

      try {
         super.insertNewEntities(list);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

   }

   @Override
   public final long getIdOf(final Object item) {
      SessionAttachmentDB entity = (SessionAttachmentDB)item;
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      long insertedId;

      try {
         insertedId = this.insertionAdapter.insertAndReturnId(entity);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

      return insertedId;
   }

   @Override
   public final List getIds(final List list) {
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      List<Long> insertedIds;

      try {
         insertedIds = this.insertionAdapter.insertAndReturnIdsList(list);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

      return insertedIds;
   }

    /** Ids of the session_attachments rows that belong to the agenda component's sessions. */
    public List<Integer> getAttachmentIds(final int componentId) {
        // The inner join keeps only attachments whose agendaSessionId matches an existing session
        // in the given component. Attachments of other components' sessions, or of sessions with
        // no row, are left out.
        return RoomQueryHelpers.queryIds(database, "SELECT session_attachment_id FROM session_attachments INNER JOIN sessions ON agendaSessionId = session_id WHERE agendaComponentId=?", componentId);
    }

    public void deleteAttachmentsWithIds(final List<Integer> ids) {
        // The SQL stops at the opening bracket of the IN list, and the ids are passed to the
        // helper separately.
        RoomQueryHelpers.deleteByIds(database, "DELETE FROM session_attachments WHERE session_attachment_id IN (", ids);
    }
}
