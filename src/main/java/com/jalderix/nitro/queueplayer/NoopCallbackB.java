/*
 * A stateless NoopCallbackType with one shared instance held in a static field.
 */
package com.jalderix.nitro.queueplayer;

public final class NoopCallbackB implements NoopCallbackType {

    public static final NoopCallbackB instance = new NoopCallbackB();
}
