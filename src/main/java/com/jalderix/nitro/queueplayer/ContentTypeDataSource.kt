/*
 * Wraps a Media3 DataSource so each open reports the requested URI and its Content-Type response
 * header to a callback; every other call passes straight through to the wrapped source.
 */
package com.jalderix.nitro.queueplayer

import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener

internal class ContentTypeDataSource(
    private val upstream: DataSource,
    private val contentTypeListener: (String, String?) -> Unit
) : DataSource {

    override fun addTransferListener(transferListener: TransferListener) {
        upstream.addTransferListener(transferListener)
    }

    /**
     * The callback runs only after upstream.open returns, so a failing open reports nothing; the
     * header name matches in any case, the first value is taken, and null is passed when the
     * header is absent.
     */
    override fun open(dataSpec: DataSpec): Long {
        val result = upstream.open(dataSpec)
        // This is the requested URI, which can differ from what getUri returns after opening.
        val uri = dataSpec.uri.toString()
        val responseHeaders = upstream.responseHeaders
        val contentType = responseHeaders.entries
            .firstOrNull { (key, _) -> key.equals("Content-Type", ignoreCase = true) }
            ?.value?.firstOrNull()
        contentTypeListener(uri, contentType)
        return result
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        return upstream.read(buffer, offset, length)
    }

    override fun getUri(): Uri? {
        return upstream.uri
    }

    override fun getResponseHeaders(): MutableMap<String, MutableList<String>> {
        return upstream.responseHeaders
    }

    override fun close() {
        upstream.close()
    }
}
