/*
 * An empty final class that declares no fields or methods of its own.
 */
package com.jalderix.nitro.queueplayer;

public final class PlaceholderFive {}
