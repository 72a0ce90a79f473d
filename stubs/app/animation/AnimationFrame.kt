// Stand-in for a renamed UI-toolkit internal (an animation frame with its value): the members this app calls.
package app.animation

class AnimationFrame(val valueState: ValueBox) {
    class ValueBox(var value: Any?)
}
