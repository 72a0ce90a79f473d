// Stand-in for Play services' direct executor holder (obfuscated q7.g_2).
package q7

object g_2 {
    @JvmField val n: java.util.concurrent.Executor = java.util.concurrent.Executor { it.run() }
}
