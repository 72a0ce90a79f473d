// Stand-in for Compose UI's Measurable (short name a1.P_2): I measures it under packed constraints.
package a1;

public final class P_2 {
    /** Measures under [constraints], giving the placeable: this measurable with its constraints. */
    public Placeable I(long constraints) {
        return new Placeable(this, constraints);
    }

    public static final class Placeable {
        public final P_2 measurable;
        public final long constraints;

        Placeable(P_2 measurable, long constraints) {
            this.measurable = measurable;
            this.constraints = constraints;
        }
    }
}
