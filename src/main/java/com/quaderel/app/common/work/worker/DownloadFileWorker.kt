/*
 * Fetches one URL with a new OkHttp client and streams the body straight into the file, both taken
 * from the work's input data. Missing input or a non-2xx status ends the work as failed, while any
 * thrown exception asks WorkManager to run it again.
 */
package com.quaderel.app.common.work.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads the file at the input data's "url" into the path given as "output_path"
 * (JalveTecCategoryViewModel.downloadAllFiles queues one request per attachment).
 */
class DownloadFileWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val url = inputData.getString("url") ?: return Result.failure()
        val outputPath = inputData.getString("output_path") ?: return Result.failure()
        return try {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                // The early return inside use still closes the response.
                if (!response.isSuccessful || body == null) return Result.failure()
                File(outputPath).outputStream().use { body.byteStream().copyTo(it) }
            }
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
