// Stand-in for the UI toolkit's graphics layer scope (renamed graphics.LayerScopeImpl): the setters ViewInteropLambda calls.
package graphics;

/** The layer properties a draw block sets: alpha, scale and the transform origin. */
public class LayerScopeImpl {
    private float alpha = 1f;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private long transformOrigin = TransformOrigin.Center;

    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public float getScaleX() { return scaleX; }
    public void setScaleX(float scaleX) { this.scaleX = scaleX; }
    public float getScaleY() { return scaleY; }
    public void setScaleY(float scaleY) { this.scaleY = scaleY; }
    public long getTransformOrigin() { return transformOrigin; }
    public void setTransformOrigin(long transformOrigin) { this.transformOrigin = transformOrigin; }
}
