/*
 * Carries player settings as an immutable value in which all sixteen fields are nullable and no
 * default is filled in, so each caller decides what a null means. Instances come from the primary
 * constructor or, from native code, through the companion factory. Equality and hashing are
 * overridden over the same sixteen fields in the same order, so equal configs always get equal
 * hashes.
 */
package com.jalderix.nitro.queueplayer

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

data class PlayerConfig(
    val httpHeaders: Map<String, String>?,
    val userAgent: String?,
    val placeholderArtworkUri: String?,
    val autoRetries: Double?,
    val retryBackoffMs: Double?,
    val networkTimeoutMs: Double?,
    val audioContentType: AudioContentType?,
    val audioCategoryOptions: AudioCategoryOptions?,
    val voiceVocabularyDonationEnabled: Boolean?,
    val visualizationEnabled: Boolean?,
    val clampSeekToBuffered: Boolean?,
    val skipToPreviousBehavior: SkipToPreviousBehavior?,
    val lookaheadCacheMaxSizeMb: Double?,
    val lookaheadCacheEvictionPolicy: EvictionPolicy?,
    val progressUpdateIntervalMs: Double?,
    val backgroundProgressUpdateIntervalMs: Double?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerConfig) return false
        // Objects.deepEquals treats two nulls as equal and otherwise calls equals, so httpHeaders
        // compares by map entries and the boxed Doubles compare by Double.equals, where NaN equals
        // NaN but 0.0 differs from -0.0.
        return Objects.deepEquals(httpHeaders, other.httpHeaders) &&
            Objects.deepEquals(userAgent, other.userAgent) &&
            Objects.deepEquals(placeholderArtworkUri, other.placeholderArtworkUri) &&
            Objects.deepEquals(autoRetries, other.autoRetries) &&
            Objects.deepEquals(retryBackoffMs, other.retryBackoffMs) &&
            Objects.deepEquals(networkTimeoutMs, other.networkTimeoutMs) &&
            Objects.deepEquals(audioContentType, other.audioContentType) &&
            Objects.deepEquals(audioCategoryOptions, other.audioCategoryOptions) &&
            Objects.deepEquals(voiceVocabularyDonationEnabled, other.voiceVocabularyDonationEnabled) &&
            Objects.deepEquals(visualizationEnabled, other.visualizationEnabled) &&
            Objects.deepEquals(clampSeekToBuffered, other.clampSeekToBuffered) &&
            Objects.deepEquals(skipToPreviousBehavior, other.skipToPreviousBehavior) &&
            Objects.deepEquals(lookaheadCacheMaxSizeMb, other.lookaheadCacheMaxSizeMb) &&
            Objects.deepEquals(lookaheadCacheEvictionPolicy, other.lookaheadCacheEvictionPolicy) &&
            Objects.deepEquals(progressUpdateIntervalMs, other.progressUpdateIntervalMs) &&
            Objects.deepEquals(backgroundProgressUpdateIntervalMs, other.backgroundProgressUpdateIntervalMs)
    }

    override fun hashCode(): Int {
        // Arrays.deepHashCode starts at 1 and folds each field as 31 * result + elementHash, with
        // null adding 0. It uses the same element equals and hashCode rules as equals, so a new
        // field must be added both here and there.
        return Arrays.deepHashCode(
            arrayOf<Any?>(
                httpHeaders,
                userAgent,
                placeholderArtworkUri,
                autoRetries,
                retryBackoffMs,
                networkTimeoutMs,
                audioContentType,
                audioCategoryOptions,
                voiceVocabularyDonationEnabled,
                visualizationEnabled,
                clampSeekToBuffered,
                skipToPreviousBehavior,
                lookaheadCacheMaxSizeMb,
                lookaheadCacheEvictionPolicy,
                progressUpdateIntervalMs,
                backgroundProgressUpdateIntervalMs
            )
        )
    }

    companion object {
        // Called from native code to build an instance.
        @JvmStatic
        @DoNotStrip
        @Keep
        private fun fromCpp(
            httpHeaders: Map<String, String>?,
            userAgent: String?,
            placeholderArtworkUri: String?,
            autoRetries: Double?,
            retryBackoffMs: Double?,
            networkTimeoutMs: Double?,
            audioContentType: AudioContentType?,
            audioCategoryOptions: AudioCategoryOptions?,
            voiceVocabularyDonationEnabled: Boolean?,
            visualizationEnabled: Boolean?,
            clampSeekToBuffered: Boolean?,
            skipToPreviousBehavior: SkipToPreviousBehavior?,
            lookaheadCacheMaxSizeMb: Double?,
            lookaheadCacheEvictionPolicy: EvictionPolicy?,
            progressUpdateIntervalMs: Double?,
            backgroundProgressUpdateIntervalMs: Double?
        ): PlayerConfig {
            // Arguments are passed by position, so their order must match the constructor.
            // Swapping two same-typed fields, such as retryBackoffMs and networkTimeoutMs, would
            // still compile but mix the values up.
            return PlayerConfig(
                httpHeaders,
                userAgent,
                placeholderArtworkUri,
                autoRetries,
                retryBackoffMs,
                networkTimeoutMs,
                audioContentType,
                audioCategoryOptions,
                voiceVocabularyDonationEnabled,
                visualizationEnabled,
                clampSeekToBuffered,
                skipToPreviousBehavior,
                lookaheadCacheMaxSizeMb,
                lookaheadCacheEvictionPolicy,
                progressUpdateIntervalMs,
                backgroundProgressUpdateIntervalMs
            )
        }
    }
}
