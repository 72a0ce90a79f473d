/*
 * Holds two boolean flows and a third that is their logical AND, recomputed after each setter
 * writes. A DispatcherKey wraps the combined flow for readers.
 */
package app.player;

import flow.DispatcherKey;
import flow.FlowBuilder;
import flow.FlowSource;

public final class PlaybackFlags {
    public static final PlaybackFlags INSTANCE = new PlaybackFlags();
    public static final FlowSource firstFlag;
    public static final FlowSource secondFlag;
    public static final FlowSource combinedFlag;
    public static final DispatcherKey combinedFlagView;

    static {
        // Initial values: first false and second true, so combined starts false and turns true
        // once the first flag is set.
        firstFlag = FlowBuilder.flowOf(false);
        secondFlag = FlowBuilder.flowOf(true);
        combinedFlag = FlowBuilder.flowOf(false);
        combinedFlagView = new DispatcherKey(combinedFlag);
    }

    // The combined flag is set only while both flags are set
    public static void updateCombinedFlag() {
        boolean combined = (boolean) firstFlag.getValue() && (boolean) secondFlag.getValue();
        combinedFlag.set(null, combined);
    }

    /**
     * Synchronized on the singleton so a write and its recompute happen as one step. Calling the
     * static updateCombinedFlag directly skips this lock.
     */
    public final synchronized void setSecondFlag(boolean enabled) {
        secondFlag.set(null, enabled);
        updateCombinedFlag();
    }

    public final synchronized void setFirstFlag(boolean enabled) {
        firstFlag.set(null, enabled);
        updateCombinedFlag();
    }
}
