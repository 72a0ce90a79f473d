/*
 * Adapts a ReactActivityDelegateWrapper to a no-argument Kotlin function: each invoke passes the
 * stored wrapper to one of two static wrapper methods, picked by the kind fixed at construction.
 */
package expo.modules;

import kotlin.jvm.functions.Function0;

/** Supplier whose result comes from one of the wrapper's factories, chosen by {@code kind}. */
public final class ReactActivityDelegateSupplier implements Function0<Object> {
    public final int kind;
    public final ReactActivityDelegateWrapper wrapper;

    public ReactActivityDelegateSupplier(ReactActivityDelegateWrapper reactActivityDelegateWrapper, int i) {
        this.kind = i;
        this.wrapper = reactActivityDelegateWrapper;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ReactActivityDelegateWrapper reactActivityDelegateWrapper = this.wrapper;
        // Kind 0 selects provideValue; every other kind, negative ones included, falls through to
        // provideDelegateValue.
        switch (i) {
            case 0:
                return ReactActivityDelegateWrapper.provideValue(reactActivityDelegateWrapper);
            default:
                return ReactActivityDelegateWrapper.provideDelegateValue(reactActivityDelegateWrapper);
        }
    }
}
