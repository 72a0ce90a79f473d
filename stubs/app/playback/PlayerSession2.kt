// Stand-in for a renamed UI-toolkit node (a scroll/drag node that owns a controller): the members this app calls.
package app.playback

interface PlayerSession2 {
    val controller: SessionController
}
