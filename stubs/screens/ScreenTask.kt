// Stand-in for a renamed library task (screens.ScreenTask); ScreenTaskImpl runs it.
package screens

interface ScreenTask

abstract class ScreenTaskImpl : ScreenTask {
    abstract fun run()
}
