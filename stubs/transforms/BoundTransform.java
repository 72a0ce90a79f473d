// Stand-in for a renamed library transform bound to its state and value (transforms.BoundTransform).
package transforms;

import state.TransformState;

public final class BoundTransform {
    public final TransformState state;
    public final Object value;

    public BoundTransform(TransformState state, Object value) {
        this.state = state;
        this.value = value;
    }
}
