// Stand-in for ProfileInstaller's DiagnosticsCallback (obfuscated K2.d_2).
package K2

interface d_2 {
    /** onDiagnosticReceived (the compressed-profile diagnostic). */
    fun f()

    /** onResultReceived. */
    fun g(resultCode: Int, data: Any?)
}
