// Stand-in for a renamed UI-toolkit internal (an interaction source).
package uikit

interface InteractionTracker
