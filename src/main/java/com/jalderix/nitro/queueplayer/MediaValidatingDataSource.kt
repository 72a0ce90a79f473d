/*
 * Wraps another DataSource so HTTP(S) responses that are not media fail early as
 * HttpDataSourceException with ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE. open() must run first: it
 * delegates, captures Content-Type and rejects on the header alone. The first read() then pulls up
 * to 64 body bytes, runs the same check on them, and replays those bytes to the caller before
 * passing reads through to upstream. Other schemes skip both checks.
 */
package com.jalderix.nitro.queueplayer

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.TransferListener

class MediaValidatingDataSource(private val upstream: DataSource) : DataSource {

  /**
   * Per-open state: open() resets the sniff fields, and read() consumes sniffBuffer from
   * sniffOffset until it is exhausted.
   */
  private var dataSpec: DataSpec? = null
  private var contentType: String? = null
  private var isHttpScheme = false
  private var sniffBuffer: ByteArray? = null
  private var sniffOffset = 0
  private var sniffDone = false
  private var atStart = true

  override fun open(dataSpec: DataSpec): Long {
    this.dataSpec = dataSpec
    this.sniffBuffer = null
    this.sniffOffset = 0
    this.sniffDone = false

    // getResponseHeaders() is only valid after open() returns.
    val opened = upstream.open(dataSpec)

    // Non-HTTP(S) sources (file://, asset://, rn-asset://) carry no Content-Type,
    // headers, or redirects — skip validation entirely.
    isHttpScheme =
      dataSpec.uri.scheme?.lowercase() in listOf("http", "https")

    // Marking the sniff as done makes every read() on this source pass straight through to
    // upstream.
    if (!isHttpScheme) {
      sniffDone = true
      return opened
    }

    // The key match ignores case, and only the first value of the first matching header is kept;
    // contentType is null if the header is absent.
    val headers = upstream.responseHeaders
    contentType =
      headers.entries.firstOrNull { (k, _) -> k.equals("Content-Type", ignoreCase = true) }
        ?.value
        ?.firstOrNull()

    // Only a request starting at byte 0 sets this; it is passed to the body sniff, while the
    // header check below passes false.
    atStart = dataSpec.position == 0L

    // Header-only check; the body is sniffed on the first read.
    val rejection = createRejectionErrorIfNeeded(
      contentType,
      EMPTY_BYTES,
      false,
      dataSpec,
      HttpDataSource.HttpDataSourceException.TYPE_OPEN,
    )
    if (rejection != null) throw rejection
    return opened
  }

  override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
    if (!sniffDone) {
      sniffDone = true
      if (isHttpScheme) {
        val probe = ByteArray(64)
        var got = 0

        while (got < 64) {
          val n = upstream.read(probe, got, 64 - got)
          // A zero-byte read also stops filling, so the probe can hold fewer than 64 bytes.
          if (n == C.RESULT_END_OF_INPUT || n == 0) break
          got += n
        }

        if (got > 0) {
          // Trims to the bytes actually read, e.g. 40 read gives a 40-byte array.
          val snapshot = if (got < 64) probe.copyOf(got) else probe
          val rejection = createRejectionErrorIfNeeded(
            contentType,
            snapshot,
            atStart,
            dataSpec,
            HttpDataSource.HttpDataSourceException.TYPE_READ,
          )
          if (rejection != null) throw rejection
          // These bytes were already consumed from upstream, so they must be replayed or the
          // stream would lose its start.
          sniffBuffer = snapshot
          sniffOffset = 0
        }
      }
    }

    val buf = sniffBuffer
    if (buf != null) {
      val bytesAvailable = buf.size - sniffOffset
      // E.g. 64 buffered bytes and a 16-byte request take four reads to drain; a read never mixes
      // buffered and upstream bytes.
      val bytesToCopy = minOf(bytesAvailable, length)
      System.arraycopy(buf, sniffOffset, buffer, offset, bytesToCopy)
      sniffOffset += bytesToCopy
      if (sniffOffset == buf.size) sniffBuffer = null
      return bytesToCopy
    }

    // Also reached when the probe got no bytes, since sniffBuffer stays null.
    return upstream.read(buffer, offset, length)
  }

  override fun close() {
    // Drops undelivered probe bytes so they are not replayed after a later open.
    sniffBuffer = null
    sniffOffset = 0
    upstream.close()
  }

  override fun getUri(): Uri? = upstream.uri
  override fun getResponseHeaders(): Map<String, List<String>> = upstream.responseHeaders
  override fun addTransferListener(transferListener: TransferListener) = upstream.addTransferListener(transferListener)

  companion object {

    private val EMPTY_BYTES = ByteArray(0)

    private fun createRejectionErrorIfNeeded(
      contentType: String?,
      bytes: ByteArray,
      atStart: Boolean,
      dataSpec: DataSpec?,
      errorType: Int,
    ): HttpDataSource.HttpDataSourceException? {
      // A null result means nothing is rejected; otherwise the type picks the message.
      val type = MimeTypeSniffer.detectMimeType(contentType, bytes, atStart) ?: return null

      val reason = when (type) {
        is MarkupContentType -> "declared type ${type.contentType} is a document, not media"
        is TextWithoutMediaSignature -> "declared type ${type.contentType} with no recognised container signature"
        DocumentSignature -> "body begins as a markup or JSON document"
      }

      // If read runs before open, dataSpec is null and a DataSpec for Uri.EMPTY is used instead.
      return HttpDataSource.HttpDataSourceException(
        "Response is not media: $reason",
        dataSpec ?: DataSpec(Uri.EMPTY),
        PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE,
        errorType,
      )
    }
  }
}
