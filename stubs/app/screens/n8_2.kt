// Stand-in for a renamed UI-toolkit tooltip state.
package app.screens

interface n8_2
