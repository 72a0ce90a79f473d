package top.powermusic.app

import android.app.Application
import app.callbacks.TaskDispatcher
import com.facebook.react.ReactApplication
import reacthost.HeadlessAppContext
import reacthost.HostApplication

/** The app's Application: the React Native host application of Power Music. */
class MainApplication : Application(), ReactApplication, HostApplication {
  /** The React host with the app's package list, built on first use. */
  override val reactHost: HeadlessAppContext by lazy { TaskDispatcher(10, this).invoke() as HeadlessAppContext }
}
