// Stand-in for React Native's IllegalViewOperationException (obfuscated name e_2): the members this app calls.
package com.facebook.react.uimanager;

/** Thrown when a view operation names a view that cannot be resolved. */
public class e_2 extends RuntimeException {
    public e_2(String message) {
        super(message);
    }
}
