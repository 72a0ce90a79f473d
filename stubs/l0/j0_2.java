// Stand-in for the UI toolkit's MutableState (obfuscated l0.j0_2); a Java interface so Kotlin callers can use both value and getValue/setValue.
package l0;

public interface j0_2<T> {
    T getValue();

    void setValue(T value);
}
