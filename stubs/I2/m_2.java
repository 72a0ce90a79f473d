// Stand-in for MediaRouter's MediaRouteDescriptor (obfuscated I2.m_2): the members this app calls.
package I2;

public class m_2 {
    private final String id;

    public m_2(String id) {
        this.id = id;
    }

    /** getId. */
    public String d() {
        return id;
    }
}
