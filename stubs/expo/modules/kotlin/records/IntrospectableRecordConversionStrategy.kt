// Stand-in for Expo's record conversion strategy (a lambda body under an obfuscated name).
package expo.modules.kotlin.records

import expo.modules.kotlin.types.TypeConverterProvider

class IntrospectableRecordConversionStrategy {
  companion object {
    @JvmStatic fun b(strategy: IntrospectableRecordConversionStrategy, provider: TypeConverterProvider): Any? = Unit
  }
}
