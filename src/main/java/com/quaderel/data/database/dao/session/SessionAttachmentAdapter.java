/*
 * Provides the delete and update statements Room runs for SessionAttachmentDB rows in
 * session_attachments, keyed on session_attachment_id. The variant fixes both the SQL from
 * createQuery and the parameter layout in bindValues. The base adapter binds each entity through
 * bind and then executes the statement.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

import com.quaderel.data.database.model.session.SessionAttachmentDB;

public final class SessionAttachmentAdapter extends EntityDeletionOrUpdateAdapter {
   // 0 selects the delete statement, any other value the update statement
   public final int variant;

   public SessionAttachmentAdapter(final RoomDatabase database, final int variant) {
      super(database);
      this.variant = variant;
   }

   /**
    * The update binds six columns in SET order, then the id again for the WHERE clause, seven
    * parameters in all. For example, attachment 5 binds 5 at positions 1 and 7, so the row keeps
    * its id.
    */
   public final void bindValues(final SupportSQLiteStatement statement, final SessionAttachmentDB entity) {
      long id;
      switch(this.variant) {
      case 0:
         id = entity.id;
         SupportSQLiteProgram deleteProgram = (SupportSQLiteProgram)statement;
         deleteProgram.bindLong(1, id);
         break;
      default:
         id = entity.id;
         SupportSQLiteProgram program = (SupportSQLiteProgram)statement;
         program.bindLong(1, id);
         program.bindLong(2, entity.agendaSessionId);
         String name = entity.name;
         // Null text fields are bound as SQL NULL rather than passed to bindString, which does not
         // accept null.
         if (name == null) {
            program.bindNull(3);
         } else {
            program.bindString(3, name);
         }

         String fileUrl = entity.fileUrl;
         if (fileUrl == null) {
            program.bindNull(4);
         } else {
            program.bindString(4, fileUrl);
         }

         String contentType = entity.contentType;
         if (contentType == null) {
            program.bindNull(5);
         } else {
            program.bindString(5, contentType);
         }

         Double size = entity.size;
         // size is a boxed Double: null becomes SQL NULL, and any other value is unboxed and
         // stored as a real number.
         if (size == null) {
            program.bindNull(6);
         } else {
            program.bindDouble(6, size);
         }

         program.bindLong(7, entity.id);
      }

   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object entity) {
      switch(this.variant) {
      case 0:
         this.bindValues(statement, (SessionAttachmentDB)entity);
         break;
      default:
         this.bindValues(statement, (SessionAttachmentDB)entity);
      }

   }

   @Override
   public final String createQuery() {
      switch(this.variant) {
      case 0:
         return "DELETE FROM `session_attachments` WHERE `session_attachment_id` = ?";
      default:
         return "UPDATE OR ABORT `session_attachments` SET `session_attachment_id` = ?,`agendaSessionId` = ?,`name` = ?,`fileUrl` = ?,`contentType` = ?,`size` = ? WHERE `session_attachment_id` = ?";
      }
   }
}
