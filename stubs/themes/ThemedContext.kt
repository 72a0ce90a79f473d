// Stand-in for the platform's ContextThemeWrapper under its renamed name.
package themes

typealias ThemedContext = android.view.ContextThemeWrapper
