/*
 * Applies cast backend results to a CastManager, with the kind set at construction picking the
 * handler. Kind 0 forwards a loaded cast context, kind 1 stores controller receivers, kinds 2 and
 * 3 end the session and post a notice, and any other kind converts AirPlay devices.
 */
package com.jalderix.nitro.queueplayer

import app.player.CastReceiverInfo
import castlistener.CastContextHolder

class CastCallback(private val manager: CastManager, val kind: Int) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val result = p1 as CastContextHolder
        // The context goes to the main handler as a DispatchTask of kind 2, which builds the
        // controller there.
        manager.mainHandler.post(DispatchTask(manager, result, 2))
      }
      1 -> {
        // AirPlay devices are kept apart in receiverSourceKey; publishReceivers pushes the
        // combined change.
        manager.receiverSource = p1 as List<CastReceiver>
        manager.publishReceivers()
      }
      2 -> {
        val cause = p1 as String
        // The route is reset before the notice is built, so the notifier below carries the default
        // route.
        manager.closeChromecastSession()
        manager.currentRoute = CastManager.defaultRoute()
        val route = manager.currentRoute
        // Only the prefix counts: "suspended:2" gives NETWORKLOSS, "ended by user" gives ENDED,
        // anything else UNKNOWN.
        val reason = when {
          cause.startsWith("suspended:") -> CastSessionEndReason.NETWORKLOSS
          cause.startsWith("ended") -> CastSessionEndReason.ENDED
          else -> CastSessionEndReason.UNKNOWN
        }
        val died = CastSessionDiedEvent("", reason)

        manager.mainHandler.post(
          CastSessionNotifier(manager, route, died, 1)
        )
      }
      3 -> {
        val cause = p1 as String
        manager.closeChromecastSession()
        manager.currentRoute = CastManager.defaultRoute()
        val route = manager.currentRoute
        val reason = when {
          cause.startsWith("suspended:") -> CastSessionEndReason.NETWORKLOSS
          cause.startsWith("ended") -> CastSessionEndReason.ENDED
          else -> CastSessionEndReason.UNKNOWN
        }
        val died = CastSessionDiedEvent("", reason)
        // getAndSet clears the pending connect, so it is rejected at most once.
        manager.pendingChromecastConnect.getAndSet(null)
          ?.reject(RuntimeException("Chromecast connect failed: $cause"))

        manager.mainHandler.post(
          CastSessionNotifier(manager, route, died, 2)
        )
      }
      // Maps discovered AirPlay receivers to CastReceiver entries.
      else -> {
        val devices = p1 as List<CastReceiverInfo>
        manager.receiverSourceKey = devices.map { d ->
          val id = d.id
          val protocol = CastProtocol.AIRPLAY
          val friendlyName = d.name
          // Joining and lowercasing lets the checks below ignore case, e.g. "AirPlay" and "Kitchen
          // HomePod" give "airplay kitchen homepod", which becomes SPEAKER.
          val identifier = "${d.type} $friendlyName".lowercase()
          // Branches are tried in order, so text holding both "tv" and "speaker" becomes TV.
          val kind = when {
            identifier.contains("tv", false) ||
              identifier.contains("apple tv", false) -> CastDeviceKind.TV

            identifier.contains("speaker", false) ||
              identifier.contains("homepod", false) ||
              identifier.contains("audio", false) ||
              identifier.contains("airport", false) ||
              identifier.contains("express", false) -> CastDeviceKind.SPEAKER

            identifier.contains("display", false) -> CastDeviceKind.DISPLAY
            else -> CastDeviceKind.UNKNOWN
          }
          val streamingModelName = d.streaming
          val capabilities = CastReceiverCapabilities(
            streamingModelName.supportsRemoteVolume,
            CastStreamingModel.PUSHPCM,
            false
          )
          // A missing protocol version or model becomes an empty string.
          val protocolVersion = d.version ?: ""
          val modelName = d.attributes["model"] as String? ?: ""
          CastReceiver(
            id,
            protocol,
            friendlyName,
            kind,
            capabilities,
            protocolVersion,
            modelName
          )
        }
        manager.publishReceivers()
      }
    }
  }
}
