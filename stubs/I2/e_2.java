// Stand-in for MediaRouter's global router (obfuscated I2.e_2): the members this app calls.
package I2;

public class e_2 {
    /** The selected route. */
    public C_2 d;
    /** The selected route's controller. */
    public q_2 e;
    /** The pending transfer, or null. */
    public A_2 f;
    /** The requested route, while a transfer is requested. */
    public C_2 x;
    /** The requested route's controller. */
    public q_2 y;

    /** assignRouteUniqueId: the provider's route id made unique across providers. */
    public String b(B_2 provider, String routeDescriptorId) {
        return (provider == null ? "" : Integer.toHexString(System.identityHashCode(provider)) + ":") + routeDescriptorId;
    }

    /** updateRouteDescriptorAndNotify. */
    public void p(C_2 route, m_2 descriptor) {
        if (route != null) {
            route.i(descriptor);
        }
    }
}
