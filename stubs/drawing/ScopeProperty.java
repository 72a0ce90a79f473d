// Stand-in for a renamed UI-toolkit scope property key (drawing.ScopeProperty): the key type DrawScope.set takes.
package drawing;

public final class ScopeProperty {
    public final String name;

    public ScopeProperty(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
