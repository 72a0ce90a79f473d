// Stand-in for the renamed Kotlin Unit (common.Unit): its field instance is kotlin.Unit.INSTANCE.
package common;

public final class Unit {
    public static final kotlin.Unit instance = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
