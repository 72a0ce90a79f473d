// Stand-in for MediaRouter's dynamic group route (obfuscated I2.z_2): the members this app calls.
package I2;

import java.util.Collection;

public class z_2 extends C_2 {
    public final String descriptorId;
    public final String uniqueId;
    /** The member route descriptors last reported. */
    public Collection<?> members;

    public z_2(B_2 provider, String descriptorId, String uniqueId) {
        this.a = provider;
        this.descriptorId = descriptorId;
        this.uniqueId = uniqueId;
    }

    /** updateDynamicDescriptors. */
    public void p(Collection<?> members) {
        this.members = members;
    }
}
