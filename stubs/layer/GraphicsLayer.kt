// Stand-in for the UI toolkit's GraphicsLayer (renamed layer.GraphicsLayer): a type ViewInteropLambda passes along.
package layer

class GraphicsLayer
