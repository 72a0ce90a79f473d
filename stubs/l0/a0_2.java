// Stand-in for a renamed UI-toolkit mutable state (short name l0.a0_2): the members this app calls. A Java
// interface, so Kotlin callers may use value as a property as well as getValue()/setValue().
package l0;

public interface a0_2 {
    Object getValue();

    void setValue(Object value);
}
