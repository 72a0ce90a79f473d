// Stand-in for Expo's ObjectDefinitionData (a lambda body under an obfuscated name): the members this app calls.
package expo.modules.kotlin.objects

class ObjectDefinitionData {
  companion object {
    @JvmStatic fun a(data: ObjectDefinitionData, other: ObjectDefinitionData): Any? = Unit
  }
}
