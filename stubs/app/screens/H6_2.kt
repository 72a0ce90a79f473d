// Stand-in for a renamed UI-toolkit snackbar host data (app.screens.H6_2).
package app.screens

interface H6_2
