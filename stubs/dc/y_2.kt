// Stand-in for kotlin-reflect's module descriptor (dc.y_2): callers only pass it along.
package dc

class y_2
