// Stand-in for a renamed data-store preference key: a named key, equal to any key of the same name.
package preferences

data class PreferenceKey(val name: String)
