// Stand-in for the short name yb.t_2, which is Kotlin's Unit: its field a is kotlin.Unit.INSTANCE.
package yb;

public final class t_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private t_2() {
    }
}
