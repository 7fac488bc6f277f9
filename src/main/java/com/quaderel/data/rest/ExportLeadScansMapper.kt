/*
 * Returns the body's byteStream() unread, so the caller consumes the stream and must close it.
 */
package com.quaderel.data.rest

import java.io.InputStream

import okhttp3.ResponseBody

internal object ExportLeadScansMapper : (ResponseBody) -> InputStream {
    override fun invoke(p1: ResponseBody): InputStream =
        p1.byteStream()
}
