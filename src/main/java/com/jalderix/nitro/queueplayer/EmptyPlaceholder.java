/*
 * Declares an empty final class with no members of its own.
 */
package com.jalderix.nitro.queueplayer;

public final class EmptyPlaceholder {}
