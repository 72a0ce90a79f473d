// Stand-in for a renamed library transform helper (transforms.Transforms): the member this app calls.
package transforms;

import java.util.List;

public final class Transforms {
    private Transforms() {
    }

    /** Applies [transform] to each item of [items]. Not available in this build. */
    public static Object applyEach(List items, BoundTransform transform) {
        throw new UnsupportedOperationException("library list transforms are not part of this build");
    }
}
