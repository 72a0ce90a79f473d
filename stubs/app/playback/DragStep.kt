// Stand-in for a renamed UI-toolkit type passed through a drag node's runDelta (the drag body and its continuation).
package app.playback

interface DragStep
