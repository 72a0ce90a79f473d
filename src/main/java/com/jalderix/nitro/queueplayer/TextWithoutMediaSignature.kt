/*
 * Data class holding one content type string, implementing ContentTypeMarker.
 */
package com.jalderix.nitro.queueplayer

data class TextWithoutMediaSignature(
  val contentType: String
): ContentTypeMarker
