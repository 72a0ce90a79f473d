/*
 * Declares an empty final class with no fields or methods.
 */
package com.jalderix.nitro.queueplayer;

public final class MarkerB {}
