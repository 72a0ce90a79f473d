// Stand-in for react-native-screens' view event emitter (obfuscated M2.y_2): the view tag (a), React context (b) and event dispatcher (c).
package M2

class y_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?)
