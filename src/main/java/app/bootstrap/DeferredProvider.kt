/*
 * Acts as a zero-argument function whose result is picked by the integer mode fixed at
 * construction, with each call running one branch of a single when expression. Branches build
 * key-code tables, empty collections, a regex and module spec maps, look up platform members by
 * reflection, or read a holder object's property only to initialize it and then return Unit or
 * null. Modes 0 to 28 have their own branches, and every other value, negatives included, reaches
 * the final branch, which builds a preset store only when an application context exists. The class
 * keeps no state beyond the mode, so branches that construct objects build fresh ones on each
 * call.
 */
package app.bootstrap

import android.os.Build
import android.view.MotionEvent
import app.playback.PlaybackDefaults
import audio.AudioFocusChangeListener
import audio.FocusValue
import com.facebook.imageutils.BitmapUtil
import com.facebook.react.bridge.ModuleSpec
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.uimanager.events.EventDispatcher
import com.jalderix.nitro.NitroModules
import com.jalderix.nitro.queueplayer.CustomPresetStore
import expo.modules.systemui.singletons.SystemUI
import factories.IndexedFactory
import handlers.ViewManagerProvider
import host.HostOptions
import host.HostOwner
import images.ImageConfig
import locals.LocalHolder
import locals.LocalRegistry
import overlays.OverlayProvider
import providers.ProviderLocals
import services.ServiceBinding
import services.ServiceDefaults
import units.PackedValue
import widgets.WidgetLocals
import java.nio.file.FileSystems
import java.util.Arrays
import java.util.regex.Pattern

class DeferredProvider(val mode: Int) : () -> Any? {
  override operator fun invoke(): Any? {
    return when (mode) {
      0 -> {
        // Clears the view and sets HIDDEN before notifying, so the state-change callback already
        // sees the hidden state.
        SplashController.splashView = null
        SplashController.state = SplashState.HIDDEN
        SplashController.onStateChanged()
        Unit
      }
      // True when the platform's SEM_PLATFORM_INT major version is 4
      1 -> runCatching {
        (Build.VERSION::class.java.getDeclaredField("SEM_PLATFORM_INT").getInt(null) - 90000) / 10000 == 4
      }.getOrDefault(false)
      2 -> SplashController.promiseQueue.poll()
      3 -> {
        // Reading the property forces the object holding it to initialize, and the value itself is
        // discarded; modes 4 to 7, 16 and 22 work the same way.
        SplashDefaults.flags
        Unit
      }
      4 -> {
        PlaybackDefaults.scale
        Unit
      }
      // Same initialization as mode 4, but reports true instead of Unit.
      5 -> {
        PlaybackDefaults.scale
        true
      }
      6 -> {
        LocalHolder.local
        null
      }
      7 -> {
        LocalRegistry.local
        null
      }
      // Matches a single hyphen, slash or space.
      8 -> Pattern.compile("[-/ ]")
      9 -> emptyMap<Any?, Any?>()
      10 -> SystemUI.a()
      // Prefers the three-argument handler and falls back to the two-argument one
      11 -> try {
        // getMethod finds only public methods, and the third parameter is the primitive boolean,
        // so an overload taking a boxed Boolean would not match.
        com.facebook.react.uimanager.f_2::class.java.getMethod(
          "d", MotionEvent::class.java, EventDispatcher::class.java, Boolean::class.javaPrimitiveType)
      } catch (e: NoSuchMethodException) {
        try {
          com.facebook.react.uimanager.f_2::class.java.getMethod(
            "handleMotionEvent", MotionEvent::class.java, EventDispatcher::class.java)
        } catch (e1: NoSuchMethodException) {
          // Null means neither signature was found.
          null
        }
      }
      // Modes 12 and 13 each return a new empty list per call, so callers never share one.
      12 -> ArrayList<Any?>()
      13 -> ArrayList<Any?>()
      // Mode 14 never returns a value and always signals that no saved-state registry owner local
      // was supplied.
      14 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
      15 -> FocusValue(AudioFocusChangeListener.fromValue(1308617531))
      16 -> {
        ProviderLocals.local
        null
      }
      // Modes 17 and 18 both yield a packed value of zero.
      17 -> PackedValue(0L)
      18 -> PackedValue(0L)
      19 -> {
        // Both names map to view manager specs built from provider modes 21 and 22.
        val companion = ModuleSpec.Companion
        mapOf(
          Pair("RNGestureHandlerRootView", companion.viewManagerSpec(ViewManagerProvider(21))),
          Pair("RNGestureHandlerButton", companion.viewManagerSpec(ViewManagerProvider(22))))
      }
      20 -> IndexedFactory(0)
      21 -> {
        // Referencing BitmapUtil initializes it before the image config is created.
        BitmapUtil
        ImageConfig(12)
      }
      22 -> {
        WidgetLocals.local
        null
      }
      // Maps Android key codes to web-style physical key codes; 66 and 23 both become Enter, so a
      // lookup by either code gives the same result.
      23 -> mapOf(
        Pair(29, "KeyA"),
        Pair(30, "KeyB"),
        Pair(31, "KeyC"),
        Pair(32, "KeyD"),
        Pair(33, "KeyE"),
        Pair(34, "KeyF"),
        Pair(35, "KeyG"),
        Pair(36, "KeyH"),
        Pair(37, "KeyI"),
        Pair(38, "KeyJ"),
        Pair(39, "KeyK"),
        Pair(40, "KeyL"),
        Pair(41, "KeyM"),
        Pair(42, "KeyN"),
        Pair(43, "KeyO"),
        Pair(44, "KeyP"),
        Pair(45, "KeyQ"),
        Pair(46, "KeyR"),
        Pair(47, "KeyS"),
        Pair(48, "KeyT"),
        Pair(49, "KeyU"),
        Pair(50, "KeyV"),
        Pair(51, "KeyW"),
        Pair(52, "KeyX"),
        Pair(53, "KeyY"),
        Pair(54, "KeyZ"),
        Pair(7, "Digit0"),
        Pair(8, "Digit1"),
        Pair(9, "Digit2"),
        Pair(10, "Digit3"),
        Pair(11, "Digit4"),
        Pair(12, "Digit5"),
        Pair(13, "Digit6"),
        Pair(14, "Digit7"),
        Pair(15, "Digit8"),
        Pair(16, "Digit9"),
        Pair(66, "Enter"),
        Pair(62, "Space"),
        Pair(61, "Tab"),
        Pair(67, "Backspace"),
        Pair(111, "Escape"),
        Pair(59, "ShiftLeft"),
        Pair(60, "ShiftRight"),
        Pair(113, "ControlLeft"),
        Pair(114, "ControlRight"),
        Pair(57, "AltLeft"),
        Pair(58, "AltRight"),
        Pair(117, "MetaLeft"),
        Pair(118, "MetaRight"),
        Pair(19, "ArrowUp"),
        Pair(20, "ArrowDown"),
        Pair(21, "ArrowLeft"),
        Pair(22, "ArrowRight"),
        Pair(23, "Enter"))
      // Maps the same codes to key names instead: 62 becomes a single space character and left and
      // right modifiers share one name, so 59 and 60 both give Shift.
      24 -> mapOf(
        Pair(66, "Enter"), Pair(23, "Enter"), Pair(62, " "), Pair(61, "Tab"), Pair(67, "Backspace"), Pair(111, "Escape"), Pair(59, "Shift"), Pair(60, "Shift"), Pair(113, "Control"), Pair(114, "Control"), Pair(57, "Alt"), Pair(58, "Alt"), Pair(117, "Meta"), Pair(118, "Meta"), Pair(19, "ArrowUp"), Pair(
          20, "ArrowDown"), Pair(
        21, "ArrowLeft"), Pair(22, "ArrowRight"))
      25 -> {
        // The array is empty, so firstOrNull yields null and the fallback binding is returned.
        val iterator = Arrays.asList(*arrayOf<ServiceBinding>()).iterator()
        var service: ServiceBinding? = iterator.asSequence().firstOrNull()
        if (service == null) {
          service = ServiceDefaults.fallback
        }
        service
      }
      // The watch service classes may be missing at runtime
      26 -> try {
        FileSystems.getDefault().newWatchService()
      } catch (e: NoClassDefFoundError) {
        null
      }
      // A single-entry map for the debugging overlay, backed by provider mode 17.
      27 -> mapOf(Pair("DebuggingOverlay",
        ModuleSpec.Companion.viewManagerSpec(OverlayProvider(17))))
      28 -> UiThreadUtil.a()
      else -> {
        // Reached for mode 29 and any other unlisted value; without an application context no
        // store can be built, so null is returned.
        val context = NitroModules.applicationContext
        if (context != null) CustomPresetStore(context) else null
      }
    }
  }

  /**
   * The equalizer argument is ignored, and this constructor always selects the preset-store
   * branch.
   */
  constructor(equalizer: Any) : this(29)

  /**
   * Both arguments are ignored, and mode 9 returns an empty map.
   */
  constructor(owner: HostOwner, options: HostOptions) : this(9)
}
