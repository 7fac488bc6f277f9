/*
 * Decides heartbeat sends from a record read through storage, a HeartBeatStorage built from the
 * context and name, and schedules HeartBeatCallable work on the supplied executor. getHeartBeat is
 * synchronized, so checking the record and calling markHeartBeatSent happen as one step. Both task
 * methods skip the executor while the device user is still locked, and flushHeartBeats also skips
 * it when heartBeatSet is empty.
 */
package app.heartbeat

import android.content.Context
import app.ui.callback.c_2
import com.google.firebase.heartbeatinfo.HeartBeatInfo.HeartBeat
import urlutil.e_2
import androidx.core.os.UserManagerCompat
import com.google.android.gms.tasks.Task
import storage.HeartBeatStorage
import java.util.concurrent.Executor

internal class HeartBeatController(
    val context: Context,
    name: String,
    val heartBeatSet: Set<*>,
    val userAgentProvider: c_2<*>,
    val executor: Executor
) : HeartBeatChecker, HeartBeatsProvider {

    val storage: c_2<*> = HeartBeatStorage(context, name)

    @Synchronized
    override fun getHeartBeat(): HeartBeat {
        val time = System.currentTimeMillis()
        // Throws ClassCastException if storage returns anything other than a HeartBeatRecord.
        val heartBeatRecord = storage.get() as HeartBeatRecord
        return if (heartBeatRecord.shouldSendGlobalHeartBeat(time)) {
            heartBeatRecord.markHeartBeatSent()
            HeartBeat.GLOBAL
        } else {
            HeartBeat.NONE
        }
    }

    override fun getHeartBeatsTask(): Task<String> {
        return if (!UserManagerCompat.isUserUnlocked(context)) {
            e_2.forResult("")
        } else {
            e_2.call(executor, HeartBeatCallable(this, 0))
        }
    }

    override fun flushHeartBeats() {
        if (heartBeatSet.size <= 0) {
            e_2.forResult(null)
        } else if (!UserManagerCompat.isUserUnlocked(context)) {
            e_2.forResult(null)
        } else {
            e_2.call(executor, HeartBeatCallable(this, 1))
        }
    }

}
