// Stand-in for React Native's Arguments: the members this app calls.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;

public final class Arguments {
    private Arguments() {}

    /** A new empty map, kept in insertion order. */
    public static WritableMap createMap() {
        return new MapImpl();
    }

    private static final class MapImpl extends LinkedHashMap<String, Object> implements WritableMap {
        @Override
        public void putString(String key, String value) {
            put(key, value);
        }

        @Override
        public void putInt(String key, int value) {
            put(key, value);
        }

        @Override
        public void putDouble(String key, double value) {
            put(key, value);
        }
    }
}
