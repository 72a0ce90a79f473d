/*
 * A marker interface that declares no methods, implemented by the two no-op callback singletons.
 */
package com.jalderix.nitro.queueplayer;

public interface NoopCallbackType {
}
