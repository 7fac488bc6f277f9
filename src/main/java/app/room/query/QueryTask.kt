/*
 * Runs one of many unrelated jobs chosen by the integer kind: Room reads that map cursor rows into
 * row objects, one parameterized delete, two crash-report actions and two analytics lookups.
 * call() is the entry point and dispatches on kind. It handles some cases itself and hands others
 * to queryList, queryInteger or crashlyticsTask, which switch on kind again; queryList in turn
 * hands many kinds to private load methods. owner supplies the DAO or service and query the
 * argument, so both must have the types the chosen branch casts them to, or a ClassCastException
 * follows. finalize returns RoomSQLiteQuery arguments to their pool for the kinds that use them.
 */
package app.room.query

import android.util.Log
import androidx.collection.LongSparseArray
import androidx.room.EmptyResultSetException
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.db.AttachmentDb
import app.attendee.dao.UserSpecificFieldsDao
import app.attendee.dao.UserTagDao
import app.database.checkin.CheckInUserDao
import com.google.android.gms.internal.measurement.h3_2
import com.google.firebase.crashlytics.internal.common.a_2
import com.google.gson.Gson
import com.quaderel.data.database.dao.friend.FriendDaoImpl
import com.quaderel.data.database.dao.session.SessionAttachmentDaoImpl
import com.quaderel.data.database.dao.session.SessionAttendanceDaoImpl
import com.quaderel.data.database.dao.session.SessionRatingDaoImpl
import com.quaderel.data.database.dao.session.AgendaSessionRatingResponseDaoImpl
import com.quaderel.data.database.dao.socialmedia.SocialMediaChannelDao_Impl
import com.quaderel.data.database.dao.socialmedia.SocialMediaNewsDaoImpl
import com.quaderel.data.database.model.agenda.rating.AgendaSessionRatingResponseDB
import com.quaderel.data.database.model.attendee.SessionAttendanceDB
import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.database.model.event.UnavailabilityDB
import com.quaderel.data.database.model.belrarix.BelraRixCategoryDB
import com.quaderel.data.database.model.belrarix.BelraRixDB
import com.quaderel.data.database.model.bravano.ExhibitorContactUserDB
import com.quaderel.data.database.model.bravano.ExhibitorDB
import com.quaderel.data.database.model.tormetor.TormeTorFormFieldDB
import com.quaderel.data.database.model.partners.PartnerContactPersonDB
import com.quaderel.data.database.model.quiz.QuizQuestionDB
import com.quaderel.data.database.model.quiz.QuizResponseDB
import com.quaderel.data.database.model.quiz.QuizResultDB
import com.quaderel.data.database.model.session.SessionAttachmentDB
import com.quaderel.data.database.model.session.SessionRatingDB
import com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB
import com.quaderel.data.database.model.speaker.SpeakerCategoryDB
import com.quaderel.data.database.model.speaker.SpeakerDB
import com.quaderel.data.database.model.user.UserSpecificFieldsDB
import com.quaderel.data.database.model.user.UserTagDB
import com.quaderel.domain.forms.model.TormeTorFormFieldType
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel
import converters.Converters
import belrarix.BelraRixCategoryDaoImpl
import belrarix.BelraRixDaoImpl
import crashmodel.CrashReportData
import crashreport.DataCollectionSwitch
import crashreport.ReportSender
import crashsend.SendReportsAction
import crashstore.ReportFileStore
import app.data.component.UnavailabilityDao
import app.data.bravano.ExhibitorContactUserDao
import moderators.ExhibitorModeratorDao
import moderators.SpeakerModeratorDao
import app.database.tormetor.TormeTorFormFieldDao
import app.db.partners.PartnerContactPersonDao
import app.quiz.dao.QuizAnswerDao
import app.quiz.dao.QuizQuestionDao
import app.quiz.dao.QuizResponseDao
import app.quiz.dao.QuizResultDao
import app.quiz2.QuizQuestionWithAnswersAndResponses
import speaker.SpeakerCategoryWithSpeakers
import speaker.SpeakerOrder
import app.speaker.db.SpeakerCategoryDao
import tasks.ChainableTask
import com.google.android.gms.tasks.Task as TaskResult
import com.google.android.gms.tasks.Tasks
import app.data.typetokens.IntegerListToken
import app.data.typetokens.TagDbListToken
import app.db.TagDb
import com.google.android.gms.common.internal.Preconditions
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * Each field is set once through the constructor and read by the dispatch methods; as JVM fields
 * they are read directly, without getters. kind is compared against literal cases. A value that
 * matches none of them in call() falls through to the final branch of queryList and is loaded as
 * user tags, so an unexpected kind is not rejected.
 */
class QueryTask(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val query: Any?) : Callable<Any?> {

    /**
     * Maps every row of the speaker query to a SpeakerDB. Column indexes are looked up by name
     * once, before the loop, so a projection that lacks any listed column throws
     * IllegalArgumentException before a row is read. The finally block closes the cursor whether
     * mapping succeeds or throws.
     */
    private fun loadSpeakers(): ArrayList<SpeakerDB> {
        // The false argument tells Room not to copy the cursor into memory, and null passes no
        // cancellation signal. owner must be a SpeakerModeratorDao and query a RoomSQLiteQuery for
        // these casts to succeed.
        val cursor = DBUtil.query((owner as SpeakerModeratorDao).database, query as RoomSQLiteQuery, false, null)
        try {
            val speakerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "speaker_id")
            val componentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "speakerComponentId")
            val uuidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uuid")
            val orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order")
            val firstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firstName")
            val lastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastName")
            val vipColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vip")
            val positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position")
            val companyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "company")
            val attachmentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id")
            val attachmentFileUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl")
            val attachmentThumbnail200Column = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url")
            val attachmentThumbnail750Column = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url")
            val attachmentContentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType")
            val attachmentHeightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height")
            val attachmentWidthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width")
            val attachmentSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size")
            // Capacity comes from the row count up front; with zero rows the loop body never runs
            // and an empty list is returned rather than null.
            val list = ArrayList<SpeakerDB>(cursor.count)
            while (cursor.moveToNext()) {
                // speaker_id is read as a String, unlike the integer ids used by most other tables
                // in this class.
                val speakerId = cursor.getString(speakerIdColumn)
                val componentId = cursor.getInt(componentIdColumn)
                val uuid = cursor.getString(uuidColumn)
                val order = cursor.getInt(orderColumn)
                val firstName = cursor.getString(firstNameColumn)
                val lastName = cursor.getString(lastNameColumn)
                // The flag is stored as an integer and any nonzero value counts as true, so 0
                // gives false while 1 or -1 give true; a NULL also reads as 0 and so gives false.
                val vip = cursor.getInt(vipColumn) != 0
                val position = cursor.getString(positionColumn)
                val company = cursor.getString(companyColumn)
                // The embedded attachment is dropped only when all eight of its columns are null.
                // If even one is set, an AttachmentDb is built and the remaining null integer or
                // double columns read back as 0, so a row with just a file URL yields id 0, height
                // 0, width 0 and size 0.0.
                val attachment: AttachmentDb?
                if (cursor.isNull(attachmentIdColumn) && cursor.isNull(attachmentFileUrlColumn)
                    && cursor.isNull(attachmentThumbnail200Column) && cursor.isNull(attachmentThumbnail750Column)
                    && cursor.isNull(attachmentContentTypeColumn) && cursor.isNull(attachmentHeightColumn)
                    && cursor.isNull(attachmentWidthColumn) && cursor.isNull(attachmentSizeColumn)
                ) {
                    attachment = null
                } else {
                    val attachmentId = cursor.getInt(attachmentIdColumn)
                    val fileUrl = cursor.getString(attachmentFileUrlColumn)
                    val thumbnail200Url = cursor.getString(attachmentThumbnail200Column)
                    val thumbnail750Url = cursor.getString(attachmentThumbnail750Column)
                    val contentType = cursor.getString(attachmentContentTypeColumn)
                    val height = cursor.getInt(attachmentHeightColumn)
                    val width = cursor.getInt(attachmentWidthColumn)
                    // Size is read as a double, so a stored integer such as 2048 comes back as
                    // 2048.0.
                    val size = cursor.getDouble(attachmentSizeColumn)
                    attachment = AttachmentDb(attachmentId, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size)
                }
                // Arguments are positional and follow the SpeakerDB constructor, which here
                // matches the read order, with the attachment last.
                list.add(SpeakerDB(speakerId, componentId, uuid, order, firstName, lastName, vip, position, company, attachment))
            }
            return list
        } finally {
            cursor.close()
        }
    }

    /**
     * Maps each partner contact row to a PartnerContactPersonDB under the same embedded-attachment
     * rule as loadSpeakers. Here the id is read as an int, and the row carries description, phone
     * and email in place of vip, position and company.
     */
    private fun loadPartnerContactPersons(): ArrayList<PartnerContactPersonDB> {
        val cursor = DBUtil.query((owner as PartnerContactPersonDao).database, query as RoomSQLiteQuery, false, null)
        try {
            val idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val partnerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "partnerId")
            val orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order")
            val firstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firstName")
            val lastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastName")
            val descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description")
            val phoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phone")
            val emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email")
            val attachmentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id")
            val attachmentFileUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl")
            val attachmentThumbnail200Column = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url")
            val attachmentThumbnail750Column = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url")
            val attachmentContentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType")
            val attachmentHeightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height")
            val attachmentWidthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width")
            val attachmentSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size")
            val list = ArrayList<PartnerContactPersonDB>(cursor.count)
            while (cursor.moveToNext()) {
                val id = cursor.getInt(idColumn)
                val partnerId = cursor.getInt(partnerIdColumn)
                val order = cursor.getInt(orderColumn)
                val firstName = cursor.getString(firstNameColumn)
                val lastName = cursor.getString(lastNameColumn)
                val description = cursor.getString(descriptionColumn)
                val phone = cursor.getString(phoneColumn)
                val email = cursor.getString(emailColumn)
                val attachment: AttachmentDb?
                if (cursor.isNull(attachmentIdColumn) && cursor.isNull(attachmentFileUrlColumn)
                    && cursor.isNull(attachmentThumbnail200Column) && cursor.isNull(attachmentThumbnail750Column)
                    && cursor.isNull(attachmentContentTypeColumn) && cursor.isNull(attachmentHeightColumn)
                    && cursor.isNull(attachmentWidthColumn) && cursor.isNull(attachmentSizeColumn)
                ) {
                    attachment = null
                } else {
                    val attachmentId = cursor.getInt(attachmentIdColumn)
                    val fileUrl = cursor.getString(attachmentFileUrlColumn)
                    val thumbnail200Url = cursor.getString(attachmentThumbnail200Column)
                    val thumbnail750Url = cursor.getString(attachmentThumbnail750Column)
                    val contentType = cursor.getString(attachmentContentTypeColumn)
                    val height = cursor.getInt(attachmentHeightColumn)
                    val width = cursor.getInt(attachmentWidthColumn)
                    val size = cursor.getDouble(attachmentSizeColumn)
                    attachment = AttachmentDb(attachmentId, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size)
                }
                // Positional arguments follow the constructor with the attachment last; adding a
                // column means updating both the index lookups and this call.
                list.add(PartnerContactPersonDB(id, partnerId, order, firstName, lastName, description, phone, email, attachment))
            }
            return list
        } finally {
            cursor.close()
        }
    }

    /**
     * Loads questions together with their answers and responses in two passes over one cursor. The
     * first pass registers each question id, with an empty list, in two LongSparseArrays. Both
     * maps are then handed to fetchQuizAnswers and fetchQuizResponses, and the second pass builds
     * one QuizQuestionWithAnswersAndResponses per row from whatever lists the maps hold under that
     * row's id afterwards.
     */
    private fun loadQuizQuestions(): ArrayList<QuizQuestionWithAnswersAndResponses> {
        val questionDao = owner as QuizQuestionDao
        // The whole read runs in one transaction, begun before the query and ended by the outer
        // finally. setTransactionSuccessful is reached only after every row is built, so an
        // exception anywhere, an unknown mode included, ends the transaction without marking it
        // successful.
        questionDao.database.beginTransaction()
        try {
            // true lets Room copy the rows into an in-memory cursor; the rows are walked twice
            // below, first to gather keys and then to build results.
            val cursor = DBUtil.query(questionDao.database, query as RoomSQLiteQuery, true, null)
            try {
                // quiz_question_id is the key used by both maps; the other four columns only feed
                // the QuizQuestionDB.
                val questionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quiz_question_id")
                val quizIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quizId")
                val textColumn = CursorUtil.getColumnIndexOrThrow(cursor, "text")
                val modeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mode")
                val orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order")
                // Both maps are keyed by question id and start with one empty list per id; they
                // are the channel through which the two fetch calls below pass related rows back
                // to this method.
                val answersByQuestion = LongSparseArray<ArrayList<Any>>()
                val responsesByQuestion = LongSparseArray<ArrayList<Any>>()
                // First pass: collect the question ids whose relations have to be loaded
                while (cursor.moveToNext()) {
                    // When rows repeat an id, the first list is kept, so each question id gets
                    // exactly one list in each map. A NULL id reads as 0 and becomes key 0.
                    val answersKey = cursor.getLong(questionIdColumn)
                    if (answersByQuestion.get(answersKey) == null) {
                        answersByQuestion.put(answersKey, ArrayList())
                    }
                    val responsesKey = cursor.getLong(questionIdColumn)
                    if (responsesByQuestion.get(responsesKey) == null) {
                        responsesByQuestion.put(responsesKey, ArrayList())
                    }
                }
                // Rewinds to before the first row. The first loop left the cursor past the end, so
                // without this the second loop would add nothing.
                cursor.moveToPosition(-1)
                // Called after the first pass has registered every key and before any result is
                // built, so the second pass sees whatever these calls leave under each id.
                questionDao.fetchQuizAnswers(answersByQuestion)
                questionDao.fetchQuizResponses(responsesByQuestion)
                val list = ArrayList<QuizQuestionWithAnswersAndResponses>(cursor.count)
                while (cursor.moveToNext()) {
                    // The question object is null only when all five of its columns are null; a
                    // row with some of them null still builds a question, reading null ints as 0.
                    var question: QuizQuestionDB?
                    if (!cursor.isNull(questionIdColumn) || !cursor.isNull(quizIdColumn)
                        || !cursor.isNull(textColumn) || !cursor.isNull(modeColumn)
                        || !cursor.isNull(orderColumn)
                    ) {
                        val questionId = cursor.getInt(questionIdColumn)
                        val quizId = cursor.getInt(quizIdColumn)
                        val text = cursor.getString(textColumn)
                        val modeCode = cursor.getInt(modeColumn)
                        // The mode is found by a linear scan of the enum for the value whose code
                        // equals the stored int. If a stored code equals modes[1].code, the scan
                        // stops at index 1. When no value matches, the loop runs off the end and
                        // throws IllegalStateException, which aborts the load and leaves the
                        // transaction unmarked.
                        val modes = QuizQuestionModeDomainModel.values()
                        val modeCount = modes.size
                        var index = 0
                        while (true) {
                            if (index >= modeCount) {
                                throw IllegalStateException("Unknown quizQuestion question mode")
                            }
                            val mode = modes[index]
                            if (mode.code == modeCode) {
                                // order is read only after a mode has matched, so a row with an
                                // unknown mode never reaches this read.
                                val order = cursor.getInt(orderColumn)
                                question = QuizQuestionDB(questionId, quizId, text, mode, order)
                                break
                            }
                            index++
                        }
                    } else {
                        question = null
                    }
                    // An id with no entry in the map gets a fresh empty list, so the result never
                    // holds a null list. The lists taken from the maps are the same objects stored
                    // there, so rows that share an id also share those lists.
                    var answers = answersByQuestion.get(cursor.getLong(questionIdColumn))
                    if (answers == null) {
                        answers = ArrayList()
                    }
                    var responses = responsesByQuestion.get(cursor.getLong(questionIdColumn))
                    if (responses == null) {
                        responses = ArrayList()
                    }
                    list.add(QuizQuestionWithAnswersAndResponses(question, answers, responses))
                }
                // Marked successful inside the inner try, before the cursor is closed and before
                // the outer finally ends the transaction.
                questionDao.database.setTransactionSuccessful()
                return list
            } finally {
                cursor.close()
            }
        } finally {
            questionDao.database.endTransaction()
        }
    }

    /**
     * Maps each quiz result row to a QuizResultDB. All numeric fields are plain ints and
     * visibleResults is a nonzero-means-true flag, so NULL numbers read as 0 and a NULL flag as
     * false.
     */
    private fun loadQuizResults(): ArrayList<QuizResultDB> {
        val cursor = DBUtil.query((owner as QuizResultDao).database, query as RoomSQLiteQuery, false, null)
        try {
            val quizIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quizId")
            val scoreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "score")
            val totalCorrectAnswersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "totalCorrectAnswers")
            val correctAnswersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "correctAnswers")
            val visibleResultsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "visibleResults")
            val list = ArrayList<QuizResultDB>(cursor.count)
            while (cursor.moveToNext()) {
                val quizId = cursor.getInt(quizIdColumn)
                val score = cursor.getInt(scoreColumn)
                val totalCorrectAnswers = cursor.getInt(totalCorrectAnswersColumn)
                val correctAnswers = cursor.getInt(correctAnswersColumn)
                val visibleResults = cursor.getInt(visibleResultsColumn) != 0
                list.add(QuizResultDB(quizId, score, totalCorrectAnswers, correctAnswers, visibleResults))
            }
            return list
        } finally {
            cursor.close()
        }
    }

    /**
     * Maps rating responses and decodes the answer ids from a JSON text column. A fresh Gson and
     * type token are created for each row. Malformed JSON makes Gson throw, which leaves the loop
     * and still closes the cursor in finally.
     */
    private fun loadSessionRatingResponses(): ArrayList<AgendaSessionRatingResponseDB> {
        val responseDao = owner as AgendaSessionRatingResponseDaoImpl
        val cursor = DBUtil.query(responseDao.database, query as RoomSQLiteQuery, false, null)
        try {
            val responseIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "agenda_session_rating_response_id")
            val agendaSessionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "agendaSessionId")
            val ratingIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "agendaSessionRatingId")
            val answerIdsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "answerIdsResponse")
            val openQuestionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "openQuestionResponse")
            val list = ArrayList<AgendaSessionRatingResponseDB>(cursor.count)
            while (cursor.moveToNext()) {
                val responseId = cursor.getInt(responseIdColumn)
                val agendaSessionId = cursor.getInt(agendaSessionIdColumn)
                val ratingId = cursor.getInt(ratingIdColumn)
                // Declared as a non-null String, so a NULL in answerIdsResponse makes this
                // assignment throw a NullPointerException before any parsing.
                val answerIdsJson: String = cursor.getString(answerIdsColumn)
                // Gson needs the full generic type to turn a JSON array such as [3,7] into a list
                // of integers, and the token's type provides it; a JSON null literal gives a null
                // list.
                val type: Type = IntegerListToken().type
                val answerIds = Gson().fromJson<List<Int>>(answerIdsJson, type)
                val openQuestionResponse = cursor.getString(openQuestionColumn)
                // The constructor takes the open-question text before the answer ids, the reverse
                // of the order in which they are read.
                list.add(AgendaSessionRatingResponseDB(responseId, agendaSessionId, ratingId, openQuestionResponse, answerIds))
            }
            return list
        } finally {
            cursor.close()
        }
    }

    /**
     * Maps session attachment rows. This table keeps its file fields as plain columns rather than
     * as an embedded attachment, so no all-null check is needed.
     */
    private fun loadSessionAttachments(): ArrayList<SessionAttachmentDB> {
        val cursor = DBUtil.query((owner as SessionAttachmentDaoImpl).database, query as RoomSQLiteQuery, false, null)
        try {
            val attachmentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "session_attachment_id")
            val agendaSessionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "agendaSessionId")
            val nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val fileUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileUrl")
            val contentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentType")
            val sizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size")
            val list = ArrayList<SessionAttachmentDB>(cursor.count)
            while (cursor.moveToNext()) {
                val attachmentId = cursor.getInt(attachmentIdColumn)
                val agendaSessionId = cursor.getInt(agendaSessionIdColumn)
                val name = cursor.getString(nameColumn)
                val fileUrl = cursor.getString(fileUrlColumn)
                val contentType = cursor.getString(contentTypeColumn)
                // Only size is kept nullable: NULL stays null instead of becoming the 0.0 that
                // getDouble alone would give.
                val size: Double? = if (cursor.isNull(sizeColumn)) null else cursor.getDouble(sizeColumn)
                list.add(SessionAttachmentDB(attachmentId, agendaSessionId, name, fileUrl, contentType, size))
            }
            return list
        } finally {
            cursor.close()
        }
    }

    /**
     * Maps attendance rows. updatedAt stays as text and is not converted to a time type here.
     */
    private fun loadSessionAttendances(): ArrayList<SessionAttendanceDB> {
        val cursor = DBUtil.query((owner as SessionAttendanceDaoImpl).database, query as RoomSQLiteQuery, false, null)
        try {
            val agendaSessionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "agendaSessionId")
            val actionTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "actionType")
            val eventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventId")
            val updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt")
            val userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
            val list = ArrayList<SessionAttendanceDB>(cursor.count)
            while (cursor.moveToNext()) {
                val agendaSessionId = cursor.getInt(agendaSessionIdColumn)
                val actionType = cursor.getString(actionTypeColumn)
                val eventId = cursor.getInt(eventIdColumn)
                val updatedAt = cursor.getString(updatedAtColumn)
                val userId = cursor.getString(userIdColumn)
                // eventId comes before actionType in the constructor, unlike the read order; their
                // types differ, so swapping them would not compile.
                list.add(SessionAttendanceDB(agendaSessionId, eventId, actionType, updatedAt, userId))
            }
            return list
        } finally {
            cursor.close()
        }
    }

    /**
     * Maps channel rows to SocialMediaChannelDB from four plain columns, with no embedded objects.
     */
    private fun loadSocialMediaChannels(): ArrayList<SocialMediaChannelDB> {
        val cursor = DBUtil.query((owner as SocialMediaChannelDao_Impl).database, query as RoomSQLiteQuery, false, null)
        try {
            val channelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "social_media_channel_id")
            val componentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "componentId")
            val channelTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelType")
            val nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val list = ArrayList<SocialMediaChannelDB>(cursor.count)
            while (cursor.moveToNext()) {
                val channelId = cursor.getInt(channelIdColumn)
                val componentId = cursor.getInt(componentIdColumn)
                val channelType = cursor.getString(channelTypeColumn)
                val name = cursor.getString(nameColumn)
                list.add(SocialMediaChannelDB(channelId, componentId, channelType, name))
            }
            return list
        } finally {
            cursor.close()
        }
    }

    /**
     * Returns the first column of each row by position, with no name lookup, so the query must
     * select the wanted integer first. NULL values are kept as null entries, so rows holding 4,
     * NULL and 9 give [4, null, 9].
     */
    private fun loadSocialMediaIds(): ArrayList<Int?> {
        val cursor = DBUtil.query((owner as SocialMediaNewsDaoImpl).database, query as RoomSQLiteQuery, false, null)
        try {
            // Capacity equals the row count, and every row adds exactly one entry, nulls included.
            val list = ArrayList<Int?>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(if (cursor.isNull(0)) null else cursor.getInt(0))
            }
            return list
        } finally {
            cursor.close()
        }
    }

    /**
     * Maps each row of a joined result into a speaker, its category and its order within that
     * category, each of which may be null independently. The speaker is null only when all
     * seventeen speaker and attachment columns are null. A speaker appears once for every row the
     * join returns.
     */
    private fun loadSpeakersWithCategories(): ArrayList<SpeakerCategoryWithSpeakers> {
        // This DAO exposes its database as __db rather than database; the call is otherwise the
        // same as in the other loaders.
        val cursor = DBUtil.query((owner as SpeakerCategoryDao).__db, query as RoomSQLiteQuery, false, null)
        try {
            val speakerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "speaker_id")
            val componentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "speakerComponentId")
            val uuidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uuid")
            val orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order")
            val firstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firstName")
            val lastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastName")
            val vipColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vip")
            val positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position")
            val companyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "company")
            val attachmentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id")
            val attachmentFileUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl")
            val attachmentThumbnail200Column = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url")
            val attachmentThumbnail750Column = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url")
            val attachmentContentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType")
            val attachmentHeightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height")
            val attachmentWidthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width")
            val attachmentSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size")
            // Category columns carry the sc_ prefix and the order column the ssj_ prefix, which
            // keeps them apart from the speaker's own order column.
            val categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sc_id")
            val categoryTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sc_title")
            val categoryOrderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sc_order")
            val categoryVisibleInDetailsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sc_visibleInDetails")
            val categoryVisibleOnListColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sc_visibleOnList")
            val speakerOrderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ssj_speakerOrder")
            val list = ArrayList<SpeakerCategoryWithSpeakers>(cursor.count)
            while (cursor.moveToNext()) {
                val speaker: SpeakerDB?
                if (cursor.isNull(speakerIdColumn) && cursor.isNull(componentIdColumn)
                    && cursor.isNull(uuidColumn) && cursor.isNull(orderColumn)
                    && cursor.isNull(firstNameColumn) && cursor.isNull(lastNameColumn)
                    && cursor.isNull(vipColumn) && cursor.isNull(positionColumn)
                    && cursor.isNull(companyColumn) && cursor.isNull(attachmentIdColumn)
                    && cursor.isNull(attachmentFileUrlColumn) && cursor.isNull(attachmentThumbnail200Column)
                    && cursor.isNull(attachmentThumbnail750Column) && cursor.isNull(attachmentContentTypeColumn)
                    && cursor.isNull(attachmentHeightColumn) && cursor.isNull(attachmentWidthColumn)
                    && cursor.isNull(attachmentSizeColumn)
                ) {
                    speaker = null
                } else {
                    val speakerId = cursor.getString(speakerIdColumn)
                    val componentId = cursor.getInt(componentIdColumn)
                    val uuid = cursor.getString(uuidColumn)
                    val order = cursor.getInt(orderColumn)
                    val firstName = cursor.getString(firstNameColumn)
                    val lastName = cursor.getString(lastNameColumn)
                    val vip = cursor.getInt(vipColumn) != 0
                    val position = cursor.getString(positionColumn)
                    val company = cursor.getString(companyColumn)
                    // Inside a present speaker, the attachment follows the same all-eight-null
                    // rule, so a speaker can exist with a null attachment.
                    val attachment: AttachmentDb?
                    if (cursor.isNull(attachmentIdColumn) && cursor.isNull(attachmentFileUrlColumn)
                        && cursor.isNull(attachmentThumbnail200Column) && cursor.isNull(attachmentThumbnail750Column)
                        && cursor.isNull(attachmentContentTypeColumn) && cursor.isNull(attachmentHeightColumn)
                        && cursor.isNull(attachmentWidthColumn) && cursor.isNull(attachmentSizeColumn)
                    ) {
                        attachment = null
                    } else {
                        val attachmentId = cursor.getInt(attachmentIdColumn)
                        val fileUrl = cursor.getString(attachmentFileUrlColumn)
                        val thumbnail200Url = cursor.getString(attachmentThumbnail200Column)
                        val thumbnail750Url = cursor.getString(attachmentThumbnail750Column)
                        val contentType = cursor.getString(attachmentContentTypeColumn)
                        val height = cursor.getInt(attachmentHeightColumn)
                        val width = cursor.getInt(attachmentWidthColumn)
                        val size = cursor.getDouble(attachmentSizeColumn)
                        attachment = AttachmentDb(attachmentId, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size)
                    }
                    speaker = SpeakerDB(speakerId, componentId, uuid, order, firstName, lastName, vip, position, company, attachment)
                }
                // The category is null only when all five sc_ columns are null, so a row without a
                // category still returns its speaker.
                val category: SpeakerCategoryDB?
                if (cursor.isNull(categoryIdColumn) && cursor.isNull(categoryTitleColumn)
                    && cursor.isNull(categoryOrderColumn) && cursor.isNull(categoryVisibleInDetailsColumn)
                    && cursor.isNull(categoryVisibleOnListColumn)
                ) {
                    category = null
                } else {
                    val categoryId = cursor.getInt(categoryIdColumn)
                    val title = cursor.getString(categoryTitleColumn)
                    val categoryOrder = cursor.getInt(categoryOrderColumn)
                    val visibleInDetails = cursor.getInt(categoryVisibleInDetailsColumn) != 0
                    val visibleOnList = cursor.getInt(categoryVisibleOnListColumn) != 0
                    // The constructor takes the title before the id and visibleOnList before
                    // visibleInDetails, unlike the read order. Both flags are Boolean, so swapping
                    // them would still compile and would silently mix them up.
                    category = SpeakerCategoryDB(title, categoryId, categoryOrder, visibleOnList, visibleInDetails)
                }
                val speakerOrder: SpeakerOrder?
                if (!cursor.isNull(speakerOrderColumn)) {
                    val orderValue = cursor.getInt(speakerOrderColumn)
                    speakerOrder = SpeakerOrder(orderValue)
                } else {
                    speakerOrder = null
                }
                list.add(SpeakerCategoryWithSpeakers(speaker, category, speakerOrder))
            }
            return list
        } finally {
            cursor.close()
        }
    }

    /**
     * Maps per-user field sets, one UserSpecificFieldsDB per row, keyed by event id and user id.
     */
    private fun loadUserSpecificFields(): ArrayList<UserSpecificFieldsDB> {
        val cursor = DBUtil.query((owner as UserSpecificFieldsDao).database, query as RoomSQLiteQuery, false, null)
        try {
            val eventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventId")
            val userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
            val specificFieldsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "specificFields")
            val list = ArrayList<UserSpecificFieldsDB>(cursor.count)
            while (cursor.moveToNext()) {
                val eventId = cursor.getInt(eventIdColumn)
                val userId = cursor.getString(userIdColumn)
                val specificFieldsJson = cursor.getString(specificFieldsColumn)
                // The specificFields text becomes a map through Converters.toSpecificFieldsMap, so
                // the stored format is whatever that converter reads.
                val specificFields = Converters.toSpecificFieldsMap(specificFieldsJson)
                list.add(UserSpecificFieldsDB(eventId, userId, specificFields))
            }
            return list
        } finally {
            cursor.close()
        }
    }

    /**
     * Maps user tags. queryList also reaches this for any kind it does not name, which includes
     * 27.
     */
    private fun loadUserTags(): ArrayList<UserTagDB> {
        val cursor = DBUtil.query((owner as UserTagDao).database, query as RoomSQLiteQuery, false, null)
        try {
            val tagIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "user_tag_id")
            val titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title")
            val priorityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "priority")
            val eventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventId")
            val colorHexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "colorHex")
            val list = ArrayList<UserTagDB>(cursor.count)
            while (cursor.moveToNext()) {
                val tagId = cursor.getInt(tagIdColumn)
                val title = cursor.getString(titleColumn)
                val priority = cursor.getInt(priorityColumn)
                val eventId = cursor.getInt(eventIdColumn)
                val colorHex = cursor.getString(colorHexColumn)
                list.add(UserTagDB(tagId, title, priority, eventId, colorHex))
            }
            return list
        } finally {
            cursor.close()
        }
    }

    /**
     * Reads a single integer from the first column of the first row. Kind 9 returns null when
     * there is no row or the value is NULL. Any other kind, which from call() means 14, throws
     * EmptyResultSetException in those same two cases. A count query returning 0 gives 0 in both
     * branches, since 0 is not NULL.
     */
    fun queryInteger(): Int? {
        when (kind) {
            9 -> {
                // Only the first row is read; any further rows are ignored.
                val cursor = DBUtil.query((owner as FriendDaoImpl).database, query as RoomSQLiteQuery, false, null)
                try {
                    return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
                } finally {
                    cursor.close()
                }
            }
            else -> {
                // Reached for every kind other than 9; from call() that is kind 14, with owner a
                // QuizAnswerDao.
                val cursor = DBUtil.query((owner as QuizAnswerDao).database, query as RoomSQLiteQuery, false, null)
                // result starts null and is set only by a non-NULL first value, so the null check
                // below covers both the empty case and the NULL case.
                var result: Int? = null
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = cursor.getInt(0)
                    }
                    // Thrown inside the try, so the finally still closes the cursor before the
                    // exception propagates; the message carries the SQL text of the query.
                    if (result == null) {
                        throw EmptyResultSetException(
                            "Query returned empty result set: " + query.sql
                        )
                    }
                } finally {
                    cursor.close()
                }
                return result
            }
        }
    }

    /**
     * Dispatches the list-returning kinds: some are mapped inline here and others go to the
     * private load methods. Every branch returns a new list sized from the cursor's row count and
     * closes its cursor in finally. Kinds not named here fall to the final branch and load user
     * tags.
     */
    fun queryList(): ArrayList<*> {
        when (kind) {
            4 -> {
                // Kind 4 maps check-in users. They have an embedded attachment under the
                // attachment_ prefix, and their group tags are decoded from text.
                val cursor = DBUtil.query((owner as CheckInUserDao).database, query as RoomSQLiteQuery, false, null)
                try {
                    val idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val firstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firstName")
                    val lastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastName")
                    val qrCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode")
                    val positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position")
                    val companyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "company")
                    val checkedInColumn = CursorUtil.getColumnIndexOrThrow(cursor, "checkedIn")
                    val groupTagsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "groupTags")
                    val ticketNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ticketName")
                    val attachmentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id")
                    val attachmentFileUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl")
                    val attachmentThumbnail200Column = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url")
                    val attachmentThumbnail750Column = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url")
                    val attachmentContentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType")
                    val attachmentHeightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height")
                    val attachmentWidthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width")
                    val attachmentSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size")
                    val list = ArrayList<CheckInUserDB>(cursor.count)
                    while (cursor.moveToNext()) {
                        // The check-in user id is kept as text.
                        val id = cursor.getString(idColumn)
                        val firstName = cursor.getString(firstNameColumn)
                        val lastName = cursor.getString(lastNameColumn)
                        val qrCode = cursor.getString(qrCodeColumn)
                        val position = cursor.getString(positionColumn)
                        val company = cursor.getString(companyColumn)
                        // NULL or 0 reads as not checked in; any other value counts as checked in.
                        val checkedIn = cursor.getInt(checkedInColumn) != 0
                        val groupTagsJson = cursor.getString(groupTagsColumn)
                        // Tags arrive in a text column and become a list through
                        // Converters.toTagList.
                        val groupTags = Converters.toTagList(groupTagsJson)
                        val ticketName = cursor.getString(ticketNameColumn)
                        val attachment: AttachmentDb?
                        if (cursor.isNull(attachmentIdColumn) && cursor.isNull(attachmentFileUrlColumn)
                            && cursor.isNull(attachmentThumbnail200Column) && cursor.isNull(attachmentThumbnail750Column)
                            && cursor.isNull(attachmentContentTypeColumn) && cursor.isNull(attachmentHeightColumn)
                            && cursor.isNull(attachmentWidthColumn) && cursor.isNull(attachmentSizeColumn)
                        ) {
                            attachment = null
                        } else {
                            val attachmentId = cursor.getInt(attachmentIdColumn)
                            val fileUrl = cursor.getString(attachmentFileUrlColumn)
                            val thumbnail200Url = cursor.getString(attachmentThumbnail200Column)
                            val thumbnail750Url = cursor.getString(attachmentThumbnail750Column)
                            val contentType = cursor.getString(attachmentContentTypeColumn)
                            val height = cursor.getInt(attachmentHeightColumn)
                            val width = cursor.getInt(attachmentWidthColumn)
                            val size = cursor.getDouble(attachmentSizeColumn)
                            attachment = AttachmentDb(attachmentId, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size)
                        }
                        // The attachment is passed before checkedIn, groupTags and ticketName,
                        // which differs from the read order; keep this call in step with the
                        // constructor whenever fields change.
                        list.add(CheckInUserDB(id, firstName, lastName, qrCode, position, company, attachment, checkedIn, groupTags, ticketName))
                    }
                    return list
                } finally {
                    cursor.close()
                }
            }
            5 -> {
                // Kind 5 maps unavailability windows, each with a start and an end bound.
                val cursor = DBUtil.query((owner as UnavailabilityDao).__db, query as RoomSQLiteQuery, false, null)
                try {
                    val unavailabilityIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "unavailability_id")
                    val eventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventId")
                    val fromColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fromTimestamp")
                    val toColumn = CursorUtil.getColumnIndexOrThrow(cursor, "toTimestamp")
                    val list = ArrayList<UnavailabilityDB>(cursor.count)
                    while (cursor.moveToNext()) {
                        val unavailabilityId = cursor.getInt(unavailabilityIdColumn)
                        val eventId = cursor.getInt(eventIdColumn)
                        // Both bounds are read as longs, so values past the Int range, such as
                        // 3,000,000,000, are kept whole.
                        val fromTimestamp = cursor.getLong(fromColumn)
                        val toTimestamp = cursor.getLong(toColumn)
                        list.add(UnavailabilityDB(unavailabilityId, eventId, fromTimestamp, toTimestamp))
                    }
                    return list
                } finally {
                    cursor.close()
                }
            }
            6 -> {
                // Kind 6 maps categories whose embedded image uses the picture_ prefix instead of
                // attachment_, under the same all-eight-null rule.
                val cursor = DBUtil.query((owner as BelraRixCategoryDaoImpl).__db, query as RoomSQLiteQuery, false, null)
                try {
                    val idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val eventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventId")
                    val nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                    val descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description")
                    val redeemedCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "redeemedByExhibitorCount")
                    val pictureIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture_id")
                    val pictureFileUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture_fileUrl")
                    val pictureThumbnail200Column = CursorUtil.getColumnIndexOrThrow(cursor, "picture_thumbnail200Url")
                    val pictureThumbnail750Column = CursorUtil.getColumnIndexOrThrow(cursor, "picture_thumbnail750Url")
                    val pictureContentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture_contentType")
                    val pictureHeightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture_height")
                    val pictureWidthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture_width")
                    val pictureSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture_size")
                    val list = ArrayList<BelraRixCategoryDB>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(idColumn)
                        val eventId = cursor.getInt(eventIdColumn)
                        val name = cursor.getString(nameColumn)
                        val description = cursor.getString(descriptionColumn)
                        val redeemedCount = cursor.getInt(redeemedCountColumn)
                        val picture: AttachmentDb?
                        if (cursor.isNull(pictureIdColumn) && cursor.isNull(pictureFileUrlColumn)
                            && cursor.isNull(pictureThumbnail200Column) && cursor.isNull(pictureThumbnail750Column)
                            && cursor.isNull(pictureContentTypeColumn) && cursor.isNull(pictureHeightColumn)
                            && cursor.isNull(pictureWidthColumn) && cursor.isNull(pictureSizeColumn)
                        ) {
                            picture = null
                        } else {
                            val pictureId = cursor.getInt(pictureIdColumn)
                            val fileUrl = cursor.getString(pictureFileUrlColumn)
                            val thumbnail200Url = cursor.getString(pictureThumbnail200Column)
                            val thumbnail750Url = cursor.getString(pictureThumbnail750Column)
                            val contentType = cursor.getString(pictureContentTypeColumn)
                            val height = cursor.getInt(pictureHeightColumn)
                            val width = cursor.getInt(pictureWidthColumn)
                            val size = cursor.getDouble(pictureSizeColumn)
                            picture = AttachmentDb(pictureId, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size)
                        }
                        // The picture is passed before description and redeemedCount, unlike the
                        // read order.
                        list.add(BelraRixCategoryDB(id, eventId, name, picture, description, redeemedCount))
                    }
                    return list
                } finally {
                    cursor.close()
                }
            }
            7 -> {
                // Kind 7 maps items that have an expiry kept as text, a used flag, a QR code and a
                // picture_ image.
                val cursor = DBUtil.query((owner as BelraRixDaoImpl).__db, query as RoomSQLiteQuery, false, null)
                try {
                    val idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val eventIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventId")
                    val nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                    val descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description")
                    val expiresAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt")
                    val isUsedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isUsed")
                    val qrCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode")
                    val pictureIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture_id")
                    val pictureFileUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture_fileUrl")
                    val pictureThumbnail200Column = CursorUtil.getColumnIndexOrThrow(cursor, "picture_thumbnail200Url")
                    val pictureThumbnail750Column = CursorUtil.getColumnIndexOrThrow(cursor, "picture_thumbnail750Url")
                    val pictureContentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture_contentType")
                    val pictureHeightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture_height")
                    val pictureWidthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture_width")
                    val pictureSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture_size")
                    val list = ArrayList<BelraRixDB>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(idColumn)
                        val eventId = cursor.getInt(eventIdColumn)
                        val name = cursor.getString(nameColumn)
                        val description = cursor.getString(descriptionColumn)
                        val expiresAt = cursor.getString(expiresAtColumn)
                        // isUsed follows the nonzero-means-true rule, so NULL gives false.
                        val isUsed = cursor.getInt(isUsedColumn) != 0
                        val qrCode = cursor.getString(qrCodeColumn)
                        val picture: AttachmentDb?
                        if (cursor.isNull(pictureIdColumn) && cursor.isNull(pictureFileUrlColumn)
                            && cursor.isNull(pictureThumbnail200Column) && cursor.isNull(pictureThumbnail750Column)
                            && cursor.isNull(pictureContentTypeColumn) && cursor.isNull(pictureHeightColumn)
                            && cursor.isNull(pictureWidthColumn) && cursor.isNull(pictureSizeColumn)
                        ) {
                            picture = null
                        } else {
                            val pictureId = cursor.getInt(pictureIdColumn)
                            val fileUrl = cursor.getString(pictureFileUrlColumn)
                            val thumbnail200Url = cursor.getString(pictureThumbnail200Column)
                            val thumbnail750Url = cursor.getString(pictureThumbnail750Column)
                            val contentType = cursor.getString(pictureContentTypeColumn)
                            val height = cursor.getInt(pictureHeightColumn)
                            val width = cursor.getInt(pictureWidthColumn)
                            val size = cursor.getDouble(pictureSizeColumn)
                            picture = AttachmentDb(pictureId, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size)
                        }
                        // In the constructor the picture sits between name and description, not
                        // after the QR code where it is read.
                        list.add(BelraRixDB(id, eventId, name, picture, description, expiresAt, isUsed, qrCode))
                    }
                    return list
                } finally {
                    cursor.close()
                }
            }
            10 -> {
                // Kind 10 maps form fields. The row id comes from lead_scan_form_field_id, while
                // the owning form id comes from tormeTorFormId.
                val cursor = DBUtil.query((owner as TormeTorFormFieldDao).__db, query as RoomSQLiteQuery, false, null)
                try {
                    val fieldRowIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lead_scan_form_field_id")
                    val fieldIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fieldId")
                    val formIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tormeTorFormId")
                    val orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order")
                    val labelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "label")
                    val typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type")
                    val list = ArrayList<TormeTorFormFieldDB>(cursor.count)
                    while (cursor.moveToNext()) {
                        // The row id stays null when the column is NULL, rather than becoming 0,
                        // so an unset id is told apart from id 0.
                        val fieldRowId: Int? = if (cursor.isNull(fieldRowIdColumn)) null else cursor.getInt(fieldRowIdColumn)
                        val fieldId = cursor.getString(fieldIdColumn)
                        val formId = cursor.getInt(formIdColumn)
                        val order = cursor.getInt(orderColumn)
                        val label = cursor.getString(labelColumn)
                        val typeName = cursor.getString(typeColumn)
                        // The field type is stored by name and turned into a TormeTorFormFieldType
                        // by Converters; how an unknown name is treated depends on that converter.
                        val fieldType: TormeTorFormFieldType = Converters.toTormeTorFormFieldType(typeName)
                        list.add(TormeTorFormFieldDB(fieldRowId, fieldId, formId, order, label, fieldType))
                    }
                    return list
                } finally {
                    cursor.close()
                }
            }
            11 -> {
                // Kind 11 maps exhibitors. Each row has two independent embedded images, picture_
                // and vippicture_, each null only when all eight of its own columns are null. The
                // row also has tags decoded with Gson and a tri-state soldOut.
                val cursor = DBUtil.query((owner as ExhibitorModeratorDao).database, query as RoomSQLiteQuery, false, null)
                try {
                    val idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val uuidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uuid")
                    val eventComponentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventComponentId")
                    val vipColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vip")
                    val orderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order")
                    val nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                    val subnameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subname")
                    val descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description")
                    val forLoggedContactColumn = CursorUtil.getColumnIndexOrThrow(cursor, "forLoggedContact")
                    val phoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phone")
                    val emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email")
                    val wwwColumn = CursorUtil.getColumnIndexOrThrow(cursor, "www")
                    val forLoggedSocialMediaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "forLoggedSocialMedia")
                    val facebookColumn = CursorUtil.getColumnIndexOrThrow(cursor, "facebookProfile")
                    val twitterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "twitterProfile")
                    val googleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "googleProfile")
                    val linkedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "linkedProfile")
                    val youtubeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeProfile")
                    val instagramColumn = CursorUtil.getColumnIndexOrThrow(cursor, "instagramProfile")
                    val tagsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tags")
                    val videoCallUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "videoCallUrl")
                    val promotionVideoUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "promotionVideoUrl")
                    val soldOutColumn = CursorUtil.getColumnIndexOrThrow(cursor, "soldOut")
                    val pictureIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture_id")
                    val pictureFileUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture_fileUrl")
                    val pictureThumbnail200Column = CursorUtil.getColumnIndexOrThrow(cursor, "picture_thumbnail200Url")
                    val pictureThumbnail750Column = CursorUtil.getColumnIndexOrThrow(cursor, "picture_thumbnail750Url")
                    val pictureContentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture_contentType")
                    val pictureHeightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture_height")
                    val pictureWidthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture_width")
                    val pictureSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "picture_size")
                    val vipPictureIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vippicture_id")
                    val vipPictureFileUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vippicture_fileUrl")
                    val vipPictureThumbnail200Column = CursorUtil.getColumnIndexOrThrow(cursor, "vippicture_thumbnail200Url")
                    val vipPictureThumbnail750Column = CursorUtil.getColumnIndexOrThrow(cursor, "vippicture_thumbnail750Url")
                    val vipPictureContentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vippicture_contentType")
                    val vipPictureHeightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vippicture_height")
                    val vipPictureWidthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vippicture_width")
                    val vipPictureSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vippicture_size")
                    val list = ArrayList<ExhibitorDB>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(idColumn)
                        val uuid = cursor.getString(uuidColumn)
                        val eventComponentId = cursor.getInt(eventComponentIdColumn)
                        val vip = cursor.getInt(vipColumn) != 0
                        val order = cursor.getInt(orderColumn)
                        val name = cursor.getString(nameColumn)
                        val subname = cursor.getString(subnameColumn)
                        val description = cursor.getString(descriptionColumn)
                        // forLoggedContact and forLoggedSocialMedia are nonzero-means-true flags,
                        // so NULL reads as false.
                        val forLoggedContact = cursor.getInt(forLoggedContactColumn) != 0
                        val phone = cursor.getString(phoneColumn)
                        val email = cursor.getString(emailColumn)
                        val www = cursor.getString(wwwColumn)
                        val forLoggedSocialMedia = cursor.getInt(forLoggedSocialMediaColumn) != 0
                        val facebookProfile = cursor.getString(facebookColumn)
                        val twitterProfile = cursor.getString(twitterColumn)
                        val googleProfile = cursor.getString(googleColumn)
                        val linkedProfile = cursor.getString(linkedColumn)
                        val youtubeProfile = cursor.getString(youtubeColumn)
                        val instagramProfile = cursor.getString(instagramColumn)
                        val tagsJson = cursor.getString(tagsColumn)
                        // Tags are decoded with a new Gson and the type from TagDbListToken, not
                        // with Converters.toTagList as in the check-in and contact-user branches.
                        // A NULL column yields a null list, since Gson returns null for null
                        // input.
                        val tags = Gson().fromJson<List<TagDb>>(tagsJson, TagDbListToken().type)
                        val videoCallUrl = cursor.getString(videoCallUrlColumn)
                        val promotionVideoUrl = cursor.getString(promotionVideoUrlColumn)
                        val soldOutValue: Int? = if (cursor.isNull(soldOutColumn)) null else cursor.getInt(soldOutColumn)
                        // soldOut is tri-state: NULL stays null, 0 gives false and any other value
                        // gives true, so a stored 1 gives true.
                        val soldOut: Boolean? = if (soldOutValue == null) null else soldOutValue != 0
                        val picture: AttachmentDb?
                        if (cursor.isNull(pictureIdColumn) && cursor.isNull(pictureFileUrlColumn)
                            && cursor.isNull(pictureThumbnail200Column) && cursor.isNull(pictureThumbnail750Column)
                            && cursor.isNull(pictureContentTypeColumn) && cursor.isNull(pictureHeightColumn)
                            && cursor.isNull(pictureWidthColumn) && cursor.isNull(pictureSizeColumn)
                        ) {
                            picture = null
                        } else {
                            val pictureId = cursor.getInt(pictureIdColumn)
                            val fileUrl = cursor.getString(pictureFileUrlColumn)
                            val thumbnail200Url = cursor.getString(pictureThumbnail200Column)
                            val thumbnail750Url = cursor.getString(pictureThumbnail750Column)
                            val contentType = cursor.getString(pictureContentTypeColumn)
                            val height = cursor.getInt(pictureHeightColumn)
                            val width = cursor.getInt(pictureWidthColumn)
                            val size = cursor.getDouble(pictureSizeColumn)
                            picture = AttachmentDb(pictureId, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size)
                        }
                        // The VIP image is checked separately, so an exhibitor can have either
                        // image, both or neither.
                        val vipPicture: AttachmentDb?
                        if (cursor.isNull(vipPictureIdColumn) && cursor.isNull(vipPictureFileUrlColumn)
                            && cursor.isNull(vipPictureThumbnail200Column) && cursor.isNull(vipPictureThumbnail750Column)
                            && cursor.isNull(vipPictureContentTypeColumn) && cursor.isNull(vipPictureHeightColumn)
                            && cursor.isNull(vipPictureWidthColumn) && cursor.isNull(vipPictureSizeColumn)
                        ) {
                            vipPicture = null
                        } else {
                            val pictureId = cursor.getInt(vipPictureIdColumn)
                            val fileUrl = cursor.getString(vipPictureFileUrlColumn)
                            val thumbnail200Url = cursor.getString(vipPictureThumbnail200Column)
                            val thumbnail750Url = cursor.getString(vipPictureThumbnail750Column)
                            val contentType = cursor.getString(vipPictureContentTypeColumn)
                            val height = cursor.getInt(vipPictureHeightColumn)
                            val width = cursor.getInt(vipPictureWidthColumn)
                            val size = cursor.getDouble(vipPictureSizeColumn)
                            vipPicture = AttachmentDb(pictureId, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size)
                        }
                        // Both images are passed after instagramProfile and before tags, while in
                        // the read order tags come before them.
                        list.add(
                            ExhibitorDB(
                                id, uuid, eventComponentId, vip, order, name, subname, description, forLoggedContact, phone,
                                email, www, forLoggedSocialMedia, facebookProfile, twitterProfile, googleProfile, linkedProfile,
                                youtubeProfile, instagramProfile, picture, vipPicture, tags, videoCallUrl, promotionVideoUrl, soldOut
                            )
                        )
                    }
                    return list
                } finally {
                    cursor.close()
                }
            }
            // Kinds 12, 13 and 15 reuse the private loaders; 15 runs inside its own transaction.
            12 -> return loadSpeakers()
            13 -> return loadPartnerContactPersons()
            15 -> return loadQuizQuestions()
            // Kind 16 maps quiz responses from three plain columns; NULL ids read as 0.
            16 -> {
                val cursor = DBUtil.query((owner as QuizResponseDao).database, query as RoomSQLiteQuery, false, null)
                try {
                    val answerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quizAnswerId")
                    val questionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "quizQuestionId")
                    val textColumn = CursorUtil.getColumnIndexOrThrow(cursor, "text")
                    val list = ArrayList<QuizResponseDB>(cursor.count)
                    while (cursor.moveToNext()) {
                        val answerId = cursor.getInt(answerIdColumn)
                        val questionId = cursor.getInt(questionIdColumn)
                        val text = cursor.getString(textColumn)
                        list.add(QuizResponseDB(answerId, questionId, text))
                    }
                    return list
                } finally {
                    cursor.close()
                }
            }
            // Kinds 17 through 26, except 18 and 21, go to their loaders. call() handles 18 and 21
            // itself, so they never reach queryList from there.
            17 -> return loadQuizResults()
            19 -> return loadSessionRatingResponses()
            20 -> return loadSessionAttachments()
            22 -> return loadSessionAttendances()
            23 -> return loadSocialMediaChannels()
            24 -> return loadSocialMediaIds()
            25 -> return loadSpeakersWithCategories()
            26 -> return loadUserSpecificFields()
            else -> return loadUserTags()
        }
    }

    /**
     * Handles the two crash-report kinds. Kind 2 treats query as a Boolean: false deletes cached
     * report files and returns a finished task, while true records approval and returns a task
     * chained onto previousTask. Any other kind, meaning 3 from call(), passes owner and the
     * CrashReportData in query to ReportSender.send and returns its task.
     */
    fun crashlyticsTask(): TaskResult<*> {
        when (kind) {
            2 -> {
                // The cast throws if query is null or is not a Boolean.
                val sendReports = query as Boolean
                val result: TaskResult<*>
                if (!sendReports) {
                    // The message is logged only when the FirebaseCrashlytics tag is enabled at
                    // verbose level; the check runs before each log call.
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }
                    // owner must be a SendReportsAction for both outcomes of kind 2.
                    val action = owner as SendReportsAction
                    val controller = action.controller as a_2
                    val filter = a_2.r
                    // File.listFiles returns null when the directory is missing or cannot be read;
                    // the elvis turns that into an empty array, so the loop simply does nothing.
                    val files: Array<File> = controller.f.a().listFiles(filter) ?: arrayOf()
                    for (file in files) {
                        // The Boolean returned by delete is ignored, so a file that cannot be
                        // deleted stays behind and the loop carries on.
                        file.delete()
                    }
                    // A second set of files, listed by ReportFileStore, is deleted the same way
                    // after the filtered ones.
                    for (file in (action.controller.m.c as ReportFileStore).listReportFiles() as ArrayList<File>) {
                        file.delete()
                    }
                    // Reached only after both deletion loops have run, so it happens once every
                    // file is either gone or left undeletable.
                    action.controller.q.trySetResult(null)
                    // Tasks.forResult gives a task that has already completed successfully with
                    // null, so the deletion path finishes before this method returns.
                    result = Tasks.forResult(null)
                } else {
                    // The sending path logs at debug level rather than verbose, under the same tag
                    // check.
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                    }
                    val action = owner as SendReportsAction
                    val dataCollection: DataCollectionSwitch = (action.controller as a_2).b
                    if (!sendReports) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    // approvalSource is completed with null first, and the continuation is chained
                    // only afterwards.
                    dataCollection.approvalSource.trySetResult(null)
                    // The executor taken from the controller both runs the chained step and is
                    // passed into the continuation object.
                    val executor: Executor = action.controller.d.a
                    // The result is whatever thenOnSuccess returns for previousTask, given the
                    // executor and a continuation built from this task and that same executor.
                    result = (action.previousTask as ChainableTask).thenOnSuccess(executor, h3_2(this, executor, 20))
                }
                return result
            }
            else -> return ReportSender.send(owner as ReportSender, query as CrashReportData)
        }
    }

    /**
     * Entry point when this object runs as a Callable. Kinds 0 and 1 are analytics lookups, 2 and
     * 3 crash-report work, 8 and 18 single-row reads, 9 and 14 single integers, and 21 a delete
     * that returns null. Every other kind returns a list from queryList. Exceptions from any
     * branch propagate to whoever runs the Callable.
     */
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val service = owner as MeasurementService
                // The manager is readied before its store is read, and the store must pass
                // checkInitialized before loadForApp is called with the app id string held in
                // query.
                service.manager.ensureReady()
                val store = service.manager.store
                MeasurementManager.checkInitialized(store)
                return store.loadForApp(query as String)
            }
            1 -> {
                val manager = owner as MeasurementManager
                // Here query must be an AppMetadata and owner a MeasurementManager.
                val appInfo = query as AppMetadata
                val appId = appInfo.a
                // checkNotEmpty throws IllegalArgumentException for a null or empty app id, which
                // stops the lookup before any consent check.
                Preconditions.checkNotEmpty(appId)
                // The app instance id is read only when both the manager's stored consent for this
                // app and the consent parsed from appInfo allow analytics storage; if either one
                // refuses, a warning is logged and null is returned.
                val appInstanceId: String?
                if (manager.consentFor(appId).isAnalyticsStorageAllowed()
                    && ConsentSettings.parse(appInfo.I).isAnalyticsStorageAllowed()
                ) {
                    appInstanceId = manager.appRecordFor(appInfo).readAppInstanceId()
                } else {
                    // The warning goes through the manager's logger, and the method still returns
                    // normally with null.
                    manager.logger().warning.log("Analytics storage consent denied. Returning null app instance id")
                    appInstanceId = null
                }
                return appInstanceId
            }
            2, 3 -> return crashlyticsTask()
            4, 5, 6, 7 -> return queryList()
            8 -> {
                // Kind 8 reads a single exhibitor contact user and uses only the first row. With
                // no row, EmptyResultSetException is thrown inside the try, so the cursor still
                // closes; the message carries the query's SQL.
                val cursor = DBUtil.query((owner as ExhibitorContactUserDao).database, query as RoomSQLiteQuery, false, null)
                try {
                    val idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "exhibitor_contact_user_id")
                    val exhibitorIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "exhibitorId")
                    val firstNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "firstName")
                    val lastNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastName")
                    val companyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "company")
                    val positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "position")
                    val biographyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "biography")
                    val phoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phone")
                    val emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email")
                    val countryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "country")
                    val whatIOfferColumn = CursorUtil.getColumnIndexOrThrow(cursor, "whatIOffer")
                    val whatINeedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "whatINeed")
                    val facebookColumn = CursorUtil.getColumnIndexOrThrow(cursor, "facebookProfile")
                    val twitterColumn = CursorUtil.getColumnIndexOrThrow(cursor, "twitterProfile")
                    val linkedInColumn = CursorUtil.getColumnIndexOrThrow(cursor, "linkedInProfile")
                    val youtubeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeProfile")
                    val instagramColumn = CursorUtil.getColumnIndexOrThrow(cursor, "instagramProfile")
                    val showContactDetailsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "showContactDetails")
                    val tagsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tags")
                    val attachmentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id")
                    val attachmentFileUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl")
                    val attachmentThumbnail200Column = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url")
                    val attachmentThumbnail750Column = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url")
                    val attachmentContentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType")
                    val attachmentHeightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height")
                    val attachmentWidthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width")
                    val attachmentSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size")
                    val contactUser: ExhibitorContactUserDB?
                    if (cursor.moveToFirst()) {
                        // The contact user id is read as a String, while exhibitorId is an int.
                        val id = cursor.getString(idColumn)
                        val exhibitorId = cursor.getInt(exhibitorIdColumn)
                        val firstName = cursor.getString(firstNameColumn)
                        val lastName = cursor.getString(lastNameColumn)
                        val company = cursor.getString(companyColumn)
                        val position = cursor.getString(positionColumn)
                        val biography = cursor.getString(biographyColumn)
                        val phone = cursor.getString(phoneColumn)
                        val email = cursor.getString(emailColumn)
                        val country = cursor.getString(countryColumn)
                        val whatIOffer = cursor.getString(whatIOfferColumn)
                        val whatINeed = cursor.getString(whatINeedColumn)
                        val facebookProfile = cursor.getString(facebookColumn)
                        val twitterProfile = cursor.getString(twitterColumn)
                        val linkedInProfile = cursor.getString(linkedInColumn)
                        val youtubeProfile = cursor.getString(youtubeColumn)
                        val instagramProfile = cursor.getString(instagramColumn)
                        // NULL or 0 hides contact details; any other value shows them.
                        val showContactDetails = cursor.getInt(showContactDetailsColumn) != 0
                        val tagsJson = cursor.getString(tagsColumn)
                        // Tags are decoded by Converters.toTagList, the same converter used for
                        // check-in users.
                        val tags = Converters.toTagList(tagsJson)
                        val attachment: AttachmentDb?
                        if (cursor.isNull(attachmentIdColumn) && cursor.isNull(attachmentFileUrlColumn)
                            && cursor.isNull(attachmentThumbnail200Column) && cursor.isNull(attachmentThumbnail750Column)
                            && cursor.isNull(attachmentContentTypeColumn) && cursor.isNull(attachmentHeightColumn)
                            && cursor.isNull(attachmentWidthColumn) && cursor.isNull(attachmentSizeColumn)
                        ) {
                            attachment = null
                        } else {
                            val attachmentId = cursor.getInt(attachmentIdColumn)
                            val fileUrl = cursor.getString(attachmentFileUrlColumn)
                            val thumbnail200Url = cursor.getString(attachmentThumbnail200Column)
                            val thumbnail750Url = cursor.getString(attachmentThumbnail750Column)
                            val contentType = cursor.getString(attachmentContentTypeColumn)
                            val height = cursor.getInt(attachmentHeightColumn)
                            val width = cursor.getInt(attachmentWidthColumn)
                            val size = cursor.getDouble(attachmentSizeColumn)
                            attachment = AttachmentDb(attachmentId, fileUrl, thumbnail200Url, thumbnail750Url, contentType, height, width, size)
                        }
                        contactUser = ExhibitorContactUserDB(
                            id, exhibitorId, firstName, lastName, company, position, biography, phone, email, country,
                            whatIOffer, whatINeed, facebookProfile, twitterProfile, linkedInProfile, youtubeProfile,
                            instagramProfile, showContactDetails, attachment, tags
                        )
                    } else {
                        contactUser = null
                    }
                    // contactUser is null only when moveToFirst found no row, so this check is the
                    // empty-result case.
                    if (contactUser == null) {
                        throw EmptyResultSetException(
                            "Query returned empty result set: " + query.sql
                        )
                    }
                    return contactUser
                } finally {
                    cursor.close()
                }
            }
            9 -> return queryInteger()
            10, 11, 12, 13 -> return queryList()
            14 -> return queryInteger()
            15, 16, 17 -> return queryList()
            18 -> {
                // Kind 18 reads at most one session rating. Unlike kind 8, no row gives null
                // instead of an exception.
                val cursor = DBUtil.query((owner as SessionRatingDaoImpl).database, query as RoomSQLiteQuery, false, null)
                var sessionRating: SessionRatingDB? = null
                try {
                    val agendaSessionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "agendaSessionId")
                    val ratingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating")
                    val reviewsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reviews")
                    // Only the first row is read when one exists; sessionRating otherwise stays
                    // null.
                    if (cursor.moveToFirst()) {
                        val agendaSessionId = cursor.getInt(agendaSessionIdColumn)
                        // rating stays null when its column is NULL, so an unrated session is told
                        // apart from a rating of 0.0. reviews has no such check and reads NULL as
                        // 0.
                        var rating: Float? = null
                        if (!cursor.isNull(ratingColumn)) {
                            rating = cursor.getFloat(ratingColumn)
                        }
                        val reviews = cursor.getInt(reviewsColumn)
                        sessionRating = SessionRatingDB(agendaSessionId, rating, reviews)
                    }
                } finally {
                    cursor.close()
                }
                return sessionRating
            }
            19, 20 -> return queryList()
            21 -> {
                val attendanceDao = owner as SessionAttendanceDaoImpl
                // Kind 21 runs the DAO's shared delete statement. The statement is acquired,
                // bound, executed in a transaction, and handed back with release on both the
                // success and failure paths, so it is not left held.
                val sharedStatement = attendanceDao.deleteStatement
                val statement = sharedStatement.acquire()
                val argument = query as String?
                if (argument == null) {
                    // Parameter indexes are 1-based. A null argument is bound explicitly as SQL
                    // NULL so the reused statement does not keep a value bound by an earlier call.
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, argument)
                }
                // The transaction opens after binding, so the bind steps run outside it.
                val database = attendanceDao.database
                database.beginTransaction()
                try {
                    // The count of deleted rows it returns is ignored.
                    statement.executeUpdateDelete()
                    attendanceDao.database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    // On failure the transaction ends without being marked successful, and the
                    // statement is released before the exception is rethrown unchanged.
                    database.endTransaction()
                    sharedStatement.release(statement)
                    throw e
                }
                // On success this ends the transaction that was marked successful, and release
                // then hands the statement back for the next caller.
                database.endTransaction()
                sharedStatement.release(statement)
                // Always null for this kind; callers learn nothing about how many rows were
                // removed.
                return null
            }
            else -> return queryList()
        }
    }

    /**
     * Gives the RoomSQLiteQuery back to Room's pool when this object is finalized, for every kind
     * whose query is one: 4 to 20 and 22 to 27. Kinds 0 to 3 and 21 hold other values in query, so
     * casting those would fail. Because this runs at garbage collection, each query stays held
     * until the task object is collected.
     */
    @Throws(Throwable::class)
    fun finalize() {
        when (kind) {
            in 4..20, in 22..27 -> (query as RoomSQLiteQuery).release()
            else -> {
                // no pooled query to give back
            }
        }
    }
}
