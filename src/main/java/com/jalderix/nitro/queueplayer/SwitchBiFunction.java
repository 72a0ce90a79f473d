/*
 * Applies one of four binary functions, picked by kind, to two objects and casts the result to
 * Integer.
 */
package com.jalderix.nitro.queueplayer;

import java.util.function.BiFunction;

public final class SwitchBiFunction implements BiFunction {
    public final int kind;

    public SwitchBiFunction(int i) {
        this.kind = i;
    }

    @Override  // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        // Kinds 0, 1 and 2 pick their own function and any other value falls to IntPlusFunction; a
        // non-Integer result throws ClassCastException.
        switch (this.kind) {
            case 0:
                return (Integer) IntPlusOperator.INSTANCE.invoke(obj, obj2);
            case 1:
                return (Integer) IntAddFunction.INSTANCE.invoke(obj, obj2);
            case 2:
                return (Integer) IntPlusFunction2.INSTANCE.invoke(obj, obj2);
            default:
                return (Integer) IntPlusFunction.INSTANCE.invoke(obj, obj2);
        }
    }
}
