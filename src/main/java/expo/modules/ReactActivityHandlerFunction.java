/*
 * Adapts a ReactActivityDelegateWrapper to a one-argument Kotlin function over
 * ReactActivityHandler values: each call casts its argument and hands it, with the stored wrapper,
 * to one of three static wrapper methods chosen by kind.
 */
package expo.modules;

import expo.modules.core.interfaces.ReactActivityHandler;

import kotlin.jvm.functions.Function1;

/** Applies one of the wrapper's activity handler callbacks, chosen by {@code kind}. */
public final class ReactActivityHandlerFunction implements Function1 {
    public final int kind;
    public final ReactActivityDelegateWrapper wrapper;

    public ReactActivityHandlerFunction(ReactActivityDelegateWrapper reactActivityDelegateWrapper, int i) {
        this.kind = i;
        this.wrapper = reactActivityDelegateWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ReactActivityDelegateWrapper reactActivityDelegateWrapper = this.wrapper;
        // A non-null argument that is not a ReactActivityHandler throws ClassCastException here,
        // before any wrapper method runs.
        ReactActivityHandler reactActivityHandler = (ReactActivityHandler) obj;
        switch (i) {
            case 0:
                return ReactActivityDelegateWrapper.applyHandler(reactActivityDelegateWrapper, reactActivityHandler);
            case 1:
                return ReactActivityDelegateWrapper.queryHandler(reactActivityDelegateWrapper, reactActivityHandler);
            // Kinds 0 and 1 are matched explicitly; any other value reaches notifyHandler.
            default:
                return ReactActivityDelegateWrapper.notifyHandler(reactActivityDelegateWrapper, reactActivityHandler);
        }
    }
}
