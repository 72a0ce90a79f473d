package com.jalderix.nitro.queueplayer

/**
 * Band gains handed to an engine (PlaybackEngine.setBandGains), one value per equalizer band in
 * band order, as the int[] the engine interface first took.
 */
class BandGains(val gains: IntArray)
