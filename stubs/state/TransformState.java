// Stand-in for a renamed library transform state (state.TransformState); callers only pass it along.
package state;

public interface TransformState {
}
