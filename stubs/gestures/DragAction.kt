// Stand-in for a renamed UI-toolkit anchored-drag block (what a swipe does while dragging).
package gestures

interface DragAction
