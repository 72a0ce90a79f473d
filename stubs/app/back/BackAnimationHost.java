// Stand-in for a Material Components view that owns a back animation (renamed): the members this app calls.
package app.back;

/** A host whose back callbacks are forwarded while backAnimation is set. */
public class BackAnimationHost {
    public BackAnimationBase backAnimation;
}
