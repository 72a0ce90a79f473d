// Stand-in for a renamed UI-toolkit enum: why an animation ended.
package u

enum class f_2 { BoundReached, Finished }
