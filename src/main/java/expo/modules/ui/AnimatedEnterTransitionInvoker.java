/*
 * Adapts an EnterTransitionRecord into a one-argument Kotlin function that takes a boxed Integer.
 * invoke unboxes the argument and passes the record and the int to AnimatedVisibilityViewKt.c when
 * the index is 0, or to a for any other index.
 */
package expo.modules.ui;

import kotlin.jvm.functions.Function1;

public final class AnimatedEnterTransitionInvoker implements Function1 {
    public final int caseIndex;
    public final EnterTransitionRecord record;

    public AnimatedEnterTransitionInvoker(EnterTransitionRecord transitionRecord, int i) {
        this.caseIndex = i;
        this.record = transitionRecord;
    }

    @Override
    public final Object invoke(Object size) {
        int i = this.caseIndex;
        // A null argument throws NullPointerException when unboxed, and a non-Integer argument
        // throws ClassCastException.
        int intSize = (Integer) size;
        EnterTransitionRecord record = this.record;
        switch (i) {
            case 0:
                return AnimatedVisibilityViewKt.c(record, intSize);
            default:
                return AnimatedVisibilityViewKt.a(record, intSize);
        }
    }
}
