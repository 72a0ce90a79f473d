// Stand-in for Expo's async file-system module (a lambda body under an obfuscated name).
package expo.modules.asyncfs

import java.io.File

object ExpoAsyncFsModule {
  @JvmStatic fun b(file: File): Any? = Unit
}
