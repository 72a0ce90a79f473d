package com.jalderix.nitro.queueplayer

import android.content.Context
import android.net.ConnectivityManager
import com.bumptech.glide.e_2
import com.google.android.gms.internal.cast.O_2

internal class NetworkMonitor(
  private val context: Context,
) {
  private val networkCallback = O_2(1, this)
  /**
   * Volatile, so a write on one thread is visible to readers on other threads.
   */
  @Volatile
  var connected: Boolean = false
  var listener: TrackPlayerAction? = null

  private var registered: Boolean = false

  /**
   * Returns early unless registered, so repeated calls do nothing.
   */
  fun unregister() {
    if (!registered) {
      return
    }
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    // State is cleared before the service lookup, so connected reads false even when no
    // ConnectivityManager is available.
    registered = false
    connected = false
    if (connectivityManager == null) {
      return
    }
    // An error from unregistering is caught here and not rethrown.
    try {
      connectivityManager.unregisterNetworkCallback(networkCallback)
    } catch (callbackError: Throwable) {
      e_2.s(callbackError)
    }
  }
}
