// Stand-in for a renamed UI-toolkit layout attribute key (the type of screens.LayoutAttributes' keys).
package screens;

public final class LayoutAttribute {
    public final String name;

    public LayoutAttribute(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
