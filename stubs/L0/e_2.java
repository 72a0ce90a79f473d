// Stand-in for a Compose draw scope (short name L0.e_2): callers only pass it along, so it has no members.
package L0;

public class e_2 {
    private static final String MESSAGE = "The Compose UI toolkit is not part of this app build";

    /** drawPath(path, brush, alpha, style, colorFilter, blendMode) with default arguments ([mask]). */
    public static void F(L0.e_2 scope, J0.i_2 path, J0.Z_2 brush, float alpha, Object style, Object colorFilter, int blendMode, int mask) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    /** drawCircle(color, radius, center, style, blendMode) with default arguments ([mask]). */
    public static void Y(L0.e_2 scope, long color, float radius, long center, Object style, int blendMode, int mask) {
        throw new UnsupportedOperationException(MESSAGE);
    }

    /** drawLine(color, start, end, strokeWidth, cap) with default arguments ([mask]). */
    public static void G(L0.e_2 scope, long color, long start, long end, float strokeWidth, int cap, int mask) {
        throw new UnsupportedOperationException(MESSAGE);
    }
}
