// Stand-in for a renamed UI-toolkit text change filter.
package field

enum class ChangeFilter { DEFAULT }
