// Stand-in for a renamed UI-toolkit internal (content model of a screen).
package model

interface ScreenModel
