// Stand-in for Compose graphics' ImageVector.Builder (short name P0.e_2): the members this app calls; it gathers paths into an ImageVector.
package P0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class e_2 {
    /** One added path: its nodes and its fill. */
    public static final class Path {
        public final List nodes;
        public final J0.Z_2 fill;

        Path(List nodes, J0.Z_2 fill) {
            this.nodes = nodes;
            this.fill = fill;
        }
    }

    private final String name;
    private final float defaultWidth;
    private final float defaultHeight;
    private final float viewportWidth;
    private final float viewportHeight;
    private final List<Path> paths = new ArrayList<>();

    /** The tint, blend mode, mirroring and defaults-mask arguments are taken as given; the stand-in draws nothing. */
    public e_2(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaultsMask) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    /** Adds a path of the given nodes and fill. */
    public static void a(e_2 builder, ArrayList nodes, J0.Z_2 fill, int defaultsMask) {
        builder.paths.add(new Path(new ArrayList(nodes), fill));
    }

    public final f_2 b() {
        return new f_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, Collections.unmodifiableList(new ArrayList<>(paths)));
    }
}
