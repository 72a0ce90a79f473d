// Stand-in for a renamed UI-toolkit state (short name l0.N0_2): its value.
package l0;

public interface N0_2 {
    Object getValue();
}
