/*
 * Pairs a native domain with a message and prints them under the label Mapping.
 */
package com.jalderix.nitro.queueplayer

data class ErrorMapping(val nativeDomain: String, val message: String) {
    override fun toString(): String = "Mapping(nativeDomain=$nativeDomain, message=$message)"
}
