package com.jalderix.nitro.queueplayer

/**
 * Classifies content from its `Content-Type` and, optionally, its leading bytes, to tell
 * markup or text bodies apart from media.
 */
object MimeTypeSniffer {
  val TEXT_MIME_TYPES = setOf(
    "text/html",
    "application/xhtml+xml",
    "application/xml",
    "text/xml",
    "application/json",
    "text/json",
  )

  val CONTAINER_SIGNATURES = listOf(
    "ID3",
    "fLaC",
    "OggS",
    "RIFF",
    "FORM",
    "caff",
    "#!AMR",
    "#EXTM3U",
  )

  fun detectMimeType(
    mimeType: String?,
    bytes: ByteArray,
    checkSignatures: Boolean,
  ): ContentTypeMarker? {
    // Turns " Text/HTML; charset=utf-8" into "text/html"; empty or blank input becomes null.
    val normalized = mimeType
      ?.takeIf { it.isNotEmpty() }
      ?.substringBefore(';')
      ?.trim()
      ?.lowercase()
      ?.takeIf { it.isNotEmpty() }

    if (normalized != null && normalized in TEXT_MIME_TYPES) {
      return MarkupContentType(normalized)
    }

    if (!checkSignatures) return null

    val sniffBody = stripBom(bytes)

    if (normalized != null && normalized.startsWith("text/")) {
      return if (sniffBody.isNotEmpty() &&
        (looksLikeMp3Frame(sniffBody) ||
          hasContainerSignature(sniffBody, CONTAINER_SIGNATURES) ||
          hasIsoBmffSignature(sniffBody))
      ) {
        null
      } else {
        TextWithoutMediaSignature(normalized)
      }
    }

    val firstVisibleByte = sniffBody.firstOrNull { it != 0x20.toByte() && it != 0x09.toByte() && it != 0x0A.toByte() && it != 0x0D.toByte() }
      ?: return null
    return if (firstVisibleByte == '<'.code.toByte() || firstVisibleByte == '{'.code.toByte()) {
      DocumentSignature
    } else {
      null
    }
  }

  private fun stripBom(bytes: ByteArray): ByteArray {
    if (bytes.size >= 3 &&
      bytes[0] == 0xEF.toByte() && bytes[1] == 0xBB.toByte() && bytes[2] == 0xBF.toByte()
    ) {
      return bytes.copyOfRange(3, bytes.size)
    }
    if (bytes.size >= 2 &&
      ((bytes[0] == 0xFF.toByte() && bytes[1] == 0xFE.toByte()) ||
        (bytes[0] == 0xFE.toByte() && bytes[1] == 0xFF.toByte()))
    ) {
      return bytes.copyOfRange(2, bytes.size)
    }
    return bytes
  }

  private fun looksLikeMp3Frame(bytes: ByteArray): Boolean {
    // Requires eleven set sync bits, all of byte 0 and the top three of byte 1, so 0xFF 0xFB
    // passes.
    if (bytes.size < 2 || bytes[0].toInt() and 0xFF != 0xFF) return false
    return (bytes[1].toInt() and 0xE0) == 0xE0
  }

  private fun hasIsoBmffSignature(bytes: ByteArray): Boolean =
    bytes.size >= 8 && bytes.matchesAt("ftyp", 4)

  private fun hasContainerSignature(bytes: ByteArray, signatures: List<String>): Boolean =
    signatures.any { bytes.matchesAt(it, 0) }

  fun ByteArray.matchesAt(signature: String, offset: Int): Boolean {
    // Returns false for a body too short to hold the signature instead of reading past its end;
    // characters are compared as single ASCII bytes.
    if (size < offset + signature.length) return false
    return signature.indices.all { idx ->
      this[offset + idx] == signature[idx].code.toByte()
    }
  }
}
