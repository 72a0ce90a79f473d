// Stand-in for the Compose runtime's ProvidedValue (short name l0.r0_2): callers only pass it along, so it has no members.
package l0;

public final class r0_2 {
}
