/*
 * A stateless NoopCallbackType with one shared instance held in a static field.
 */
package com.jalderix.nitro.queueplayer;

public final class NoopCallbackA implements NoopCallbackType {

    public static final NoopCallbackA instance = new NoopCallbackA();
}
