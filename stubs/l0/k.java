// Stand-in for the Compose runtime's holder of the empty-slot marker (short name l0.k): the members this app calls.
package l0;

public final class k {
    public static final l0.c_2 a = new l0.c_2();
}
