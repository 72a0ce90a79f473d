// Stand-in for React Native's JSApplicationIllegalArgumentException: thrown when JS passes an
// argument a native view or module cannot use.
package com.facebook.react.bridge

class JSApplicationIllegalArgumentException @JvmOverloads constructor(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)
