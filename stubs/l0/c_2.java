// Stand-in for the Compose runtime's empty-slot marker type (short name l0.c_2): the members this app calls.
package l0;

public final class c_2 {
}
