/*
 * Adapts an ExpoReactHostDelegate to a one-argument Kotlin function over ReactNativeHostHandler
 * values: each call casts the argument and passes it, with the stored delegate, to one of two
 * static delegate methods chosen by kind.
 */
package expo.modules;

import expo.modules.core.interfaces.ReactNativeHostHandler;

import kotlin.jvm.functions.Function1;

/** Applies one of the delegate's host handler callbacks, chosen by {@code kind}. */
public final class ReactHostDelegateFunction implements Function1 {
    public final int kind;
    public final ExpoReactHostFactory.ExpoReactHostDelegate delegate;

    public ReactHostDelegateFunction(ExpoReactHostFactory.ExpoReactHostDelegate expoReactHostDelegate, int i) {
        this.kind = i;
        this.delegate = expoReactHostDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ExpoReactHostFactory.ExpoReactHostDelegate expoReactHostDelegate = this.delegate;
        // A non-null argument of any other type throws ClassCastException before dispatch.
        ReactNativeHostHandler reactNativeHostHandler = (ReactNativeHostHandler) obj;
        switch (i) {
            case 0:
                return ExpoReactHostFactory.ExpoReactHostDelegate.resolveFromHandler(expoReactHostDelegate, reactNativeHostHandler);
            // Every kind other than 0 uses readFromHandler, including negative values.
            default:
                return ExpoReactHostFactory.ExpoReactHostDelegate.readFromHandler(expoReactHostDelegate, reactNativeHostHandler);
        }
    }
}
