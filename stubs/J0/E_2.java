// Stand-in for a Compose graphics layer scope (short name J0.E_2): callers only pass it along, so it has no members.
package J0;

public class E_2 {
}
