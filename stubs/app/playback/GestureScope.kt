// Stand-in for a renamed UI-toolkit gesture scope.
package app.playback

interface GestureScope
