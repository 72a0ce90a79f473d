/*
 * Builds, once at class load, an int table indexed by EvictionPolicy ordinal: LRU maps to 1, FIFO
 * maps to 2 and any other constant stays 0.
 */
package com.jalderix.nitro.queueplayer;

/** Ordinal table for switches over {@link EvictionPolicy}. */
public abstract class EvictionPolicyMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[EvictionPolicy.values().length];
        try {
            mapping[EvictionPolicy.LRU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EvictionPolicy.FIFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
