// Stand-in for react-native-screens' fragment operation executor (renamed package): only passed to operations.
package executor

open class ScreenExecutor
