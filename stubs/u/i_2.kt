// Stand-in for the UI toolkit's AnimationSpec (u.i_2); callers only pass it along.
package u

interface i_2
