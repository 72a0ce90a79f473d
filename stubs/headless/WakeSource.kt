// Stand-in for React Native's headless-task origin (renamed headless.WakeSource): the constants this app uses.
package headless

enum class WakeSource {
    INTENT,
}
