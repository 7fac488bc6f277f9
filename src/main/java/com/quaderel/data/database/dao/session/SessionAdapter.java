/*
 * Provides the delete statement and the full-row update statement Room runs for SessionDB rows in
 * the sessions table, both keyed on session_id. The update writes 28 columns, including two
 * embedded AgendaTagDB tags flattened into path_ and place_ column groups, then binds the id again
 * for the WHERE clause. createQuery and bindValues switch on the same variant, so the SQL text and
 * the 29 bind positions must change together.
 */
package com.quaderel.data.database.dao.session;

import app.agenda.AgendaTagDB;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

import app.navigation.NavigationHelpers;

import com.quaderel.data.database.model.session.SessionDB;

public final class SessionAdapter extends EntityDeletionOrUpdateAdapter {
   // 0 selects the delete statement, any other value the update statement
   public final int variant;

   public SessionAdapter(final RoomDatabase database, final int variant) {
      super(database);
      this.variant = variant;
   }

   /**
    * Update parameters follow the SET list exactly: 1 to 18 are the session's own columns, 19 to
    * 23 are the path tag, 24 to 28 are the place tag, and 29 is the id for the WHERE clause.
    */
   public final void bindValues(final SupportSQLiteStatement statement, final SessionDB entity) {
      long id;
      switch(this.variant) {
      case 0:
         id = entity.id;
         SupportSQLiteProgram deleteProgram = (SupportSQLiteProgram)statement;
         deleteProgram.bindLong(1, id);
         break;
      default:
         id = entity.id;
         SupportSQLiteStatement program = statement;
         program.bindLong(1, id);
         program.bindLong(2, entity.agendaComponentId);
         program.bindLong(3, entity.eventId);
         // The nullable parent id is bound as SQL NULL when absent; otherwise its int value is
         // widened to long.
         Integer parentId = entity.agendaSessionParentId;
         if (parentId == null) {
            program.bindNull(4);
         } else {
            program.bindLong(4, (long)parentId.intValue());
         }

         String name = entity.name;
         if (name == null) {
            program.bindNull(5);
         } else {
            program.bindString(5, name);
         }

         String description = entity.description;
         if (description == null) {
            program.bindNull(6);
         } else {
            program.bindString(6, description);
         }

         program.bindLong(7, entity.timeStart);
         program.bindLong(8, entity.timeEnd);
         program.bindLong(9, entity.order);
         // registration has three states: null stays SQL NULL, true binds 1 and false binds 0, so
         // an unknown value is kept distinct from false.
         Boolean registration = entity.registration;
         Integer registrationValue;
         if (registration == null) {
            registrationValue = null;
         } else {
            registrationValue = registration.booleanValue() ? 1 : 0;
         }

         if (registrationValue == null) {
            program.bindNull(10);
         } else {
            program.bindLong(10, (long)registrationValue.intValue());
         }

         Integer registrationLimit = entity.registrationLimit;
         if (registrationLimit == null) {
            program.bindNull(11);
         } else {
            program.bindLong(11, (long)registrationLimit.intValue());
         }

         // Primitive boolean flags are always present and bind as 1 or 0.
         program.bindLong(12, (long)(entity.nfc ? 1 : 0));
         program.bindLong(13, (long)(entity.alreNorEnabled ? 1 : 0));
         String qrCode = entity.qrCode;
         if (qrCode == null) {
            program.bindNull(14);
         } else {
            program.bindString(14, qrCode);
         }

         program.bindLong(15, entity.eventDayId);
         program.bindLong(16, (long)(entity.agendaRatingOn ? 1 : 0));
         String videoCallUrl = entity.videoCallUrl;
         if (videoCallUrl == null) {
            program.bindNull(17);
         } else {
            program.bindString(17, videoCallUrl);
         }

         program.bindLong(18, (long)(entity.attendButtonHidden ? 1 : 0));
         AgendaTagDB path = entity.pathTag;
         // When the path tag exists, its five fields fill columns 19 to 23. Its own nullable value
         // and hex fields are bound as SQL NULL one by one.
         if (path != null) {
            program.bindLong(19, path.id);
            String pathValue = path.value;
            if (pathValue == null) {
               program.bindNull(20);
            } else {
               program.bindString(20, pathValue);
            }

            String pathHex = path.hex;
            if (pathHex == null) {
               program.bindNull(21);
            } else {
               program.bindString(21, pathHex);
            }

            program.bindLong(22, path.eventId);
            program.bindLong(23, path.order);
         } else {
            // With no path tag, columns 19 to 22 are passed to the helper and column 23 is bound
            // null directly, so no field of the missing tag is read.
            NavigationHelpers.bindNulls(program, 19, 20, 21, 22);
            program.bindNull(23);
         }

         AgendaTagDB place = entity.placeTag;
         // The place tag mirrors the path tag on columns 24 to 28, with the same null handling.
         if (place != null) {
            program.bindLong(24, place.id);
            String placeValue = place.value;
            if (placeValue == null) {
               program.bindNull(25);
            } else {
               program.bindString(25, placeValue);
            }

            String placeHex = place.hex;
            if (placeHex == null) {
               program.bindNull(26);
            } else {
               program.bindString(26, placeHex);
            }

            program.bindLong(27, place.eventId);
            program.bindLong(28, place.order);
         } else {
            NavigationHelpers.bindNulls(program, 24, 25, 26, 27);
            program.bindNull(28);
         }

         // The id is bound a second time for the WHERE clause, so the row is found by its
         // session_id and keeps it.
         program.bindLong(29, entity.id);
      }

   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object entity) {
      switch(this.variant) {
      case 0:
         this.bindValues(statement, (SessionDB)entity);
         break;
      default:
         this.bindValues(statement, (SessionDB)entity);
      }

   }

   @Override
   public final String createQuery() {
      switch(this.variant) {
      case 0:
         return "DELETE FROM `sessions` WHERE `session_id` = ?";
      default:
         return "UPDATE OR ABORT `sessions` SET `session_id` = ?,`agendaComponentId` = ?,`eventId` = ?,`agendaSessionParentId` = ?,`name` = ?,`description` = ?,`timeStart` = ?,`timeEnd` = ?,`order` = ?,`registration` = ?,`registrationLimit` = ?,`nfc` = ?,`alreNorEnabled` = ?,`qrCode` = ?,`eventDayId` = ?,`agendaRatingOn` = ?,`videoCallUrl` = ?,`attendButtonHidden` = ?,`path_id` = ?,`path_value` = ?,`path_hex` = ?,`path_eventId` = ?,`path_order` = ?,`place_id` = ?,`place_value` = ?,`place_hex` = ?,`place_eventId` = ?,`place_order` = ? WHERE `session_id` = ?";
      }
   }
}
