// Stand-in for a renamed UI-toolkit drag event.
package app.playback

interface DragEvent
