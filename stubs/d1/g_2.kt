// Stand-in for the UI toolkit's Android AccessibilityManager (d1.g_2): a is the platform manager.
package d1

class g_2(@JvmField val a: android.view.accessibility.AccessibilityManager) : f_2
