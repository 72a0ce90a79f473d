// Stand-in for a Compose UI content type (short name D1.z_2): callers only pass it along, so it has no members.
package D1;

public final class z_2 {
}
