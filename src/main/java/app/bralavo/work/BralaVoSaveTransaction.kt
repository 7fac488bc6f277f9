package app.bralavo.work

import app.telvidor.BralaVoCommentWithUser
import app.telvidor.BralaVoThreadWithUserAndCommentDB
import com.quaderel.data.database.dao.bralavo.BralaVoDaoImpl
import com.quaderel.data.storage.bralavo.BralaVoStorage

/**
 * Stores one feed wall item the server returned, with its users; [kind] 4 takes the storage and a
 * comment with its user, any other kind a thread with its user and last comment, and the storage.
 */
class BralaVoSaveTransaction(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            4 -> {
                val bralaVoStorage = target as BralaVoStorage
                val commentWithUserDB = argument as BralaVoCommentWithUser
                // The comment's user is saved, then the comment row.
                bralaVoStorage.scheduler.saveUser(commentWithUserDB.user)
                bralaVoStorage.bralaVoDao.saveComment(commentWithUserDB.comment)
            }
            else -> {
                val threadWithUserAndComment = target as BralaVoThreadWithUserAndCommentDB
                val bralaVoStorage = argument as BralaVoStorage
                val bralaVoDao = bralaVoStorage.bralaVoDao
                val syncScheduler = bralaVoStorage.scheduler
                val threadUser = threadWithUserAndComment.threadUser
                val comment = threadWithUserAndComment.comment
                val thread = threadWithUserAndComment.thread
                // With a comment, only that comment is saved; without one, every comment of the
                // thread is deleted.
                if (comment != null) {
                    syncScheduler.saveUsers(listOf(threadUser, comment.user))
                    BralaVoDaoImpl.upsertThread(bralaVoDao as BralaVoDaoImpl, thread)
                    bralaVoDao.saveComment(comment.comment)
                } else {
                    syncScheduler.saveUser(threadUser)
                    BralaVoDaoImpl.upsertThread(bralaVoDao as BralaVoDaoImpl, thread)
                    bralaVoDao.deleteThreadComments(listOf(thread.id))
                }
            }
        }
    }
}
