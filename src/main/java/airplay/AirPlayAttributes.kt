package airplay

import java.util.Locale

/**
 * Helpers for reading the TXT records of AirPlay and RAOP services.
 */
object AirPlayAttributes {
    /** Manufacturers (lower case) whose AirPlay receivers are speakers. */
    val speakerManufacturers: Set<String> = setOf(
        "sonos", "bose", "bang & olufsen", "b&o", "libratone", "bluesound", "denon", "marantz",
        "harman kardon", "jbl", "bowers & wilkins", "naim", "audio pro", "devialet", "yamaha",
    )

    /** Manufacturers (lower case) whose AirPlay receivers are televisions. */
    val tvManufacturers: Set<String> = setOf(
        "samsung", "lg", "lg electronics", "sony", "vizio", "tcl", "hisense", "philips", "roku",
        "panasonic",
    )

    /**
     * The value of [key], matched without regard to case; a missing key or a blank value gives
     * null.
     */
    fun attr(attrs: Map<String, String?>, key: String): String? {
        val value = attrs[key] ?: attrs.entries.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value
        return value?.trim()?.takeIf { it.isNotEmpty() }
    }

    /** Parses a hex word with or without a "0x" prefix; anything else gives null. */
    fun parseHex(text: String): Long? {
        val s = text.trim().lowercase(Locale.ROOT).removePrefix("0x")
        if (s.isEmpty()) return null
        return s.toLongOrNull(16)
    }
}
