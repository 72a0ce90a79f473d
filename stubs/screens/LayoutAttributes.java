// Stand-in for a renamed UI-toolkit set of layout attribute keys (screens.LayoutAttributes): the members this app calls.
package screens;

public final class LayoutAttributes {
    public static final LayoutAttribute widthAttribute = new LayoutAttribute("width");
    public static final LayoutAttribute offsetAttribute = new LayoutAttribute("offset");

    private LayoutAttributes() {
    }
}
