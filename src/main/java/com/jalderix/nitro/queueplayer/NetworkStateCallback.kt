package com.jalderix.nitro.queueplayer

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Default-network callback of a [NetworkMonitor]: keeps its cellular flag current and tells its
 * listener when the flag changes.
 */
internal class NetworkStateCallback(private val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {
  override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
    update(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
  }

  override fun onLost(network: Network) {
    update(false)
  }

  private fun update(cellular: Boolean) {
    if (monitor.connected == cellular) return
    monitor.connected = cellular
    monitor.listener?.invoke()
  }
}
