/*
 * Holds one connectivity flag and a change listener, and unregisters a NetworkStateCallback from
 * ConnectivityManager when stopped. onCellular and onChange are delegated aliases of connected and
 * listener, so a write through either name lands in the same field.
 */
package com.jalderix.nitro.queueplayer

import android.content.Context
import android.net.ConnectivityManager

internal class NetworkMonitor(
  private val context: Context,
) {
  private val networkCallback = NetworkStateCallback(this)
  @Volatile
  @JvmField
  var connected: Boolean = false
  var listener: (() -> Unit)? = null

  var registered: Boolean = false

  // The names configure uses: connected is true while the default network is cellular.
  var onCellular: Boolean by this::connected
  var onChange: (() -> Unit)? by this::listener
  val callback: ConnectivityManager.NetworkCallback get() = networkCallback
  fun stop() = unregister()

  fun unregister() {
    if (!registered) {
      return
    }
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    // Both flags are cleared before the service null check, so the monitor resets even when no
    // ConnectivityManager is available.
    registered = false
    connected = false
    if (connectivityManager == null) {
      return
    }
    try {
      connectivityManager.unregisterNetworkCallback(networkCallback)
    } catch (callbackError: Throwable) {
      Result.failure<Unit>(callbackError)
    }
  }
}
