// Stand-in for the enum switch table of KVariance (Vb.b_2): INVARIANT 1, IN 2, OUT 3.
package Vb;

import kotlin.reflect.KVariance;

public final class b_2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        $EnumSwitchMapping$0 = new int[KVariance.values().length];
        $EnumSwitchMapping$0[KVariance.INVARIANT.ordinal()] = 1;
        $EnumSwitchMapping$0[KVariance.IN.ordinal()] = 2;
        $EnumSwitchMapping$0[KVariance.OUT.ordinal()] = 3;
    }

    private b_2() {
    }
}
