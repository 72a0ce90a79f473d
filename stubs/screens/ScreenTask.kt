// Stand-in for a renamed screens-library task (screens.ScreenTask / ScreenTaskImpl): PlaybackJob's last case runs it.
package screens

interface ScreenTask

open class ScreenTaskImpl(private val body: () -> Unit) : ScreenTask {
  fun run() = body()
}
