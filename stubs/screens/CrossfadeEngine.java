// Stand-in for the renamed UI-toolkit layout attribute builder that CryptoInvokeFunction case 21 calls CrossfadeEngine (not the player's crossfade.CrossfadeEngine).
package screens;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CrossfadeEngine {
    /** A measured size packed as width in the high 32 bits and height in the low 32 bits. */
    public static final class Bounds {
        private final long packedSize;

        public Bounds(long packedSize) {
            this.packedSize = packedSize;
        }

        public long packedSize() {
            return packedSize;
        }
    }

    private final Bounds bounds;
    /** The attributes put so far. */
    public final Map<LayoutAttribute, Object> attributes = new LinkedHashMap<>();

    public CrossfadeEngine(Bounds bounds) {
        this.bounds = bounds;
    }

    public Bounds bounds() {
        return bounds;
    }

    public void put(LayoutAttribute attribute, Object value) {
        attributes.put(attribute, value);
    }
}
