// Stand-in for a renamed UI-toolkit press scope.
package app.playback

interface PressScope
