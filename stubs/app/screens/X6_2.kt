// Stand-in for the UI toolkit's SnackbarResult (app.screens.X6_2).
package app.screens

enum class X6_2 { Dismissed, ActionPerformed }
