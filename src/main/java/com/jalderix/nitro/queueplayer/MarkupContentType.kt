/*
 * Data class holding one content type string, implementing ContentTypeMarker.
 */
package com.jalderix.nitro.queueplayer

data class MarkupContentType(
  val contentType: String
): ContentTypeMarker
