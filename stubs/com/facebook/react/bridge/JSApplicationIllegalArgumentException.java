// Stand-in for React Native's JSApplicationIllegalArgumentException: the members this app calls.
package com.facebook.react.bridge;

/** Thrown when JS passes an argument a native view or module cannot use. */
public class JSApplicationIllegalArgumentException extends RuntimeException {
    public JSApplicationIllegalArgumentException(String detailMessage) {
        super(detailMessage);
    }
}
