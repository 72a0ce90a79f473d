// Stand-in for MediaRouter's RouteInfo (obfuscated I2.C_2): the members this app calls.
package I2;

public class C_2 {
    /** The provider that publishes this route. */
    public B_2 a;
    /** The last descriptor applied. */
    public m_2 descriptor;

    /** maybeUpdateDescriptor: keeps [descriptor]. */
    public void i(m_2 descriptor) {
        this.descriptor = descriptor;
    }

    /** The dynamic group view of this route, or null when it is not one. */
    public z_2 a() {
        return this instanceof z_2 ? (z_2) this : null;
    }
}
