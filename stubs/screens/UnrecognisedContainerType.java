// Stand-in for a renamed UI-toolkit holder (screens.UnrecognisedContainerType): the members this app calls.
package screens;

import containers.ContainerRef;

public final class UnrecognisedContainerType {
    public static final ContainerRef containerRef = new ContainerRef();

    private UnrecognisedContainerType() {
    }
}
