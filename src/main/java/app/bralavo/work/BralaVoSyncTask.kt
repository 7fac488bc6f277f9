/*
 * Runnable that saves either the comments of one thread or the threads of one channel, with their
 * users, through the storage's DAO. Each secondary constructor fixes the private type code and
 * what parentId means, and run dispatches on that code. Users are saved first. Then, for data not
 * from remote, rows the DB holds but the list lacks are deleted, and finally the list is upserted.
 */
package app.bralavo.work

import app.telvidor.BralaVoCommentWithUser
import app.telvidor.BralaVoThreadWithUserAndCommentDB
import com.quaderel.data.database.dao.bralavo.BralaVoDaoImpl
import com.quaderel.data.storage.bralavo.BralaVoStorage

class BralaVoSyncTask private constructor(
  private val type: Int,
  private val storage: BralaVoStorage,
  private val items: List<*>,
  private val isFromRemote: Boolean,
  private val parentId: Int,
  private val timestamp: Long
) : Runnable {

  // Saves the comments of one thread
  constructor(
    storage: BralaVoStorage,
    comments: List<BralaVoCommentWithUser>,
    isFromRemote: Boolean,
    threadId: Int,
    timestamp: Long
  ) : this(0, storage, comments, isFromRemote, threadId, timestamp)

  // Saves the threads of one channel together with their comments
  constructor(
    items: List<BralaVoThreadWithUserAndCommentDB>,
    storage: BralaVoStorage,
    isFromRemote: Boolean,
    channelId: Int,
    timestamp: Long
  ) : this(1, storage, items, isFromRemote, channelId, timestamp)

  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (type) {
      0 -> syncComments(items as List<BralaVoCommentWithUser>, parentId)
      else -> syncThreads(items as List<BralaVoThreadWithUserAndCommentDB>, parentId)
    }
  }

  private fun syncComments(comments: List<BralaVoCommentWithUser>, threadId: Int) {
    storage.scheduler.saveUsers(comments.map { item ->
      item.user
    })

    val storageDao = storage.bralaVoDao as BralaVoDaoImpl

    if (isFromRemote.not()) {
      val idsInDB = storageDao.getCommentIdsFromThreadInDB(timestamp, threadId, 20)
      val idsFromRemote = comments.map { it.comment.id }

      // Example: DB ids [5, 6, 7] and list ids [6, 7, 8] give diff [5], which is deleted before 6,
      // 7 and 8 are upserted.
      val diff = idsInDB.minus(idsFromRemote)

      if (diff.isNotEmpty()) {
        storageDao.deleteCommentsByCommentIds(diff)
      }
    }

    BralaVoDaoImpl.upsertComments(storageDao, comments.mapTo(ArrayList()) { it.comment })
  }

  private fun syncThreads(items: List<BralaVoThreadWithUserAndCommentDB>, channelId: Int) {
    val comments = items.mapNotNull {
      it.comment
    }

    // Thread users come first, then the users of the comments; repeats are passed on as they are.
    val users = items.map { item ->
      item.threadUser
    }.toMutableList()

    users.addAll(comments.map { item ->
      item.user
    })

    storage.scheduler.saveUsers(users)

    val storageDao = storage.bralaVoDao as BralaVoDaoImpl

    if (isFromRemote.not()) {
      val idsInDB = storageDao.getIdsFromChannelInDB(timestamp, channelId, 100)
      val idsFromRemote = items.map { it.thread.id }

      val diff = idsInDB.minus(idsFromRemote)

      if (diff.isNotEmpty()) {
        storageDao.deleteThreadByThreadId(diff)
      }

      // Threads arriving without a comment have their stored comments deleted, so no old comment
      // stays attached to them.
      val ids = items.filter {
        it.comment == null
      }.map {
        it.thread.id
      }

      storageDao.deleteThreadComments(ids)
    }

    val bralaVoThread = items.map { it.thread }

    // Threads are upserted before the comments that belong to them.
    BralaVoDaoImpl.upsertThreads(storageDao, ArrayList(bralaVoThread))

    BralaVoDaoImpl.upsertComments(storageDao, comments.mapTo(ArrayList()) { it.comment })
  }
}
