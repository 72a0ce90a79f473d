/*
 * Creates threads, with kind choosing the setup. Kinds 0 and 1 give named daemon threads that do
 * not keep the process alive. Any other kind gives an unnamed thread at minimum priority.
 */
package com.jalderix.nitro.queueplayer;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0: {
                Thread thread = new Thread(runnable, "CastInit");
                thread.setDaemon(true);
                return thread;
            }
            case 1: {
                Thread thread = new Thread(runnable, "rnqp-visualizer-emit");
                thread.setDaemon(true);
                return thread;
            }
            default: {
                Thread thread = new Thread(runnable);
                // Priority 1 is Thread.MIN_PRIORITY. Daemon status is inherited from the calling
                // thread.
                thread.setPriority(1);
                return thread;
            }
        }
    }
}
