/*
 * Adapts an ExitTransitionRecord into a one-argument Kotlin function that takes a boxed Integer.
 * invoke unboxes the argument and passes the record and the int to AnimatedVisibilityViewKt.e when
 * the index is 0, or to b for any other index.
 */
package expo.modules.ui;

import kotlin.jvm.functions.Function1;

public final class AnimatedExitTransitionInvoker implements Function1 {
    public final int caseIndex;
    public final ExitTransitionRecord record;

    public AnimatedExitTransitionInvoker(ExitTransitionRecord transitionRecord, int i) {
        this.caseIndex = i;
        this.record = transitionRecord;
    }

    @Override
    public final Object invoke(Object size) {
        int i = this.caseIndex;
        int intSize = (Integer) size;
        ExitTransitionRecord record = this.record;
        switch (i) {
            case 0:
                return AnimatedVisibilityViewKt.e(record, intSize);
            default:
                return AnimatedVisibilityViewKt.b(record, intSize);
        }
    }
}
