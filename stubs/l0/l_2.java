// Stand-in for the Compose runtime's Composer (short name l0.l_2): the members this app calls.
package l0;

public interface l_2 {
}
