/*
 * Builds and binds the two write statements Room runs for AgendaSessionRatingResponseDB: a delete
 * keyed on the response id and a full-row UPDATE OR ABORT. The variant fixed at construction
 * decides both the SQL that createQuery returns and the parameters that bindValues sets, so the
 * two must stay aligned. The base adapter's handle methods acquire the statement, call bind and
 * execute it.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

import com.google.gson.Gson;
import com.quaderel.data.database.model.agenda.rating.AgendaSessionRatingResponseDB;

public final class AgendaSessionRatingResponseModifyAdapter extends EntityDeletionOrUpdateAdapter {
   // 0 selects the delete statement, any other value the update statement
   public final int variant;
   public final AgendaSessionRatingResponseDaoImpl owner;

   public AgendaSessionRatingResponseModifyAdapter(final AgendaSessionRatingResponseDaoImpl owner, final RoomDatabase database, final int variant) {
      super(database);
      this.variant = variant;
      this.owner = owner;
   }

   /**
    * For the update, parameters 1 and 6 both receive the id, so the row is matched by its id and
    * keeps it. For example, id 7 is bound into the SET list and into the WHERE clause.
    */
   public final void bindValues(final SupportSQLiteStatement statement, final AgendaSessionRatingResponseDB entity) {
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
         program.bindLong(3, entity.agendaSessionRatingId);
         // The answer ids are stored as one JSON text column. Gson turns a null list into the text
         // null, so column 4 is never bound as SQL NULL.
         String answerIdsJson = (new Gson()).toJson(entity.answerIdsResponse);
         program.bindString(4, answerIdsJson);
         String openQuestionResponse = entity.openQuestionResponse;
         // A missing open answer is stored as SQL NULL, because bindString does not accept a null
         // string.
         if (openQuestionResponse == null) {
            program.bindNull(5);
         } else {
            program.bindString(5, openQuestionResponse);
         }

         program.bindLong(6, entity.id);
      }

   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object entity) {
      switch(this.variant) {
      case 0:
         this.bindValues(statement, (AgendaSessionRatingResponseDB)entity);
         break;
      default:
         this.bindValues(statement, (AgendaSessionRatingResponseDB)entity);
      }

   }

   @Override
   public final String createQuery() {
      switch(this.variant) {
      case 0:
         return "DELETE FROM `agenda_session_rating_responses` WHERE `agenda_session_rating_response_id` = ?";
      default:
         return "UPDATE OR ABORT `agenda_session_rating_responses` SET `agenda_session_rating_response_id` = ?,`agendaSessionId` = ?,`agendaSessionRatingId` = ?,`answerIdsResponse` = ?,`openQuestionResponse` = ? WHERE `agenda_session_rating_response_id` = ?";
      }
   }
}
