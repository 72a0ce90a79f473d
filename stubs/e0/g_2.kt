// Stand-in for a renamed UI-toolkit coroutine block (obfuscated e0.g_2) that emits an interaction.
package e0

import kotlinx.coroutines.CoroutineScope

class g_2(@JvmField val interaction: u.j0_2, @JvmField val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("The Compose UI toolkit is not part of this app build")
}
