// Stand-in for the enum switch table of Z5.j (Z5.k): ordinal i maps to case i + 1.
package Z5;

public final class k {
    public static final int[] $EnumSwitchMapping$0;

    static {
        j[] values = j.values();
        $EnumSwitchMapping$0 = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            $EnumSwitchMapping$0[i] = i + 1;
        }
    }

    private k() {
    }
}
