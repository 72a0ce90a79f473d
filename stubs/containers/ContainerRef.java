// Stand-in for a renamed UI-toolkit reference type (containers.ContainerRef): callers only read and pass it along, so it has no members.
package containers;

public final class ContainerRef {
}
