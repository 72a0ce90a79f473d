// Stand-in for a renamed UI-toolkit enum: the values of a sheet.
package app.screens

enum class m6_2 { Hidden, Expanded, PartiallyExpanded }
