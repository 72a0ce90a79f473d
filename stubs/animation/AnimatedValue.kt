// Stand-in for a renamed UI-toolkit animatable value.
package animation

interface AnimatedValue
