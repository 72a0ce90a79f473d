// kotlinx.coroutines' CoroutineScope.cancel under a renamed name (scopes.Scopes).
package scopes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

object Scopes {
  @JvmStatic fun cancel(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) {
    scope.cancel(cause)
  }
}
