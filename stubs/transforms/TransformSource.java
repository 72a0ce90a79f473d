// Stand-in for a renamed library transform source (transforms.TransformSource): its state.
package transforms;

import state.TransformState;

public class TransformSource {
    public TransformState state;

    public TransformSource(TransformState state) {
        this.state = state;
    }
}
