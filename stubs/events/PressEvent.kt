// Stand-in for a renamed UI-toolkit press interaction.
package events

interface PressEvent
