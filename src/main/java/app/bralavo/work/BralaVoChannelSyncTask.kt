/*
 * Runnable that writes BralaVo data through the storage's DAO, choosing by type. It either
 * replaces a component's channels with a loaded list or replaces a comment with its resent copy.
 * body and data are untyped, so the caller must pass the types the matching branch casts to, or
 * run throws ClassCastException.
 */
package app.bralavo.work

import app.bralavo.domain.LoadBralaVoDomainBody
import app.bralavo.domain.ResendBralaVoCommentDomainBody
import app.telvidor.BralaVoCommentWithUser
import com.quaderel.data.database.dao.bralavo.BralaVoDaoImpl
import com.quaderel.data.database.model.bralavo.BralaVoChannelDB
import com.quaderel.data.storage.bralavo.BralaVoStorage

// type 0 saves the loaded channels of a component, any other value saves a resent comment
class BralaVoChannelSyncTask(
  private val storage: BralaVoStorage,
  private val body: Any,
  private val data: Any,
  private val type: Int): Runnable {
  override fun run() {
    (storage.bralaVoDao as BralaVoDaoImpl).let {
      when (type) {
        0 -> {
          val domainBody = body as LoadBralaVoDomainBody
          val channels = data as List<BralaVoChannelDB>

          val ids = channels.map { channel ->
            channel.id
          }
          //delete from db the channels that exist only locally
          val idsFromLocal = it.getIdsChannelsFromLocalDb(domainBody.componentId)

          // Example: local ids [1, 2, 3] and loaded ids [2, 3, 4] give diff [1], which is deleted;
          // 4 is then inserted by the upsert.
          val diff = idsFromLocal.minus(ids)

          if (diff.isNotEmpty()) {
            it.deleteChannels(diff)
          }

          BralaVoDaoImpl.upsertChannels(it, channels)
        }
        else -> {
          val domainBody = body as ResendBralaVoCommentDomainBody
          val comment = data as BralaVoCommentWithUser
          // The old comment is deleted outside the transaction, so only the saves of the user and
          // the comment commit together.
          it.deleteCommentById(domainBody.commentId)
          storage.roomDb.runInTransaction(Runnable {
            storage.scheduler.saveUser(comment.user)
            storage.bralaVoDao.saveComment(comment.comment)
          })
        }
      }
    }
  }
}
