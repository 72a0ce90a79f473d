// Stand-in for a renamed UI-toolkit hover interaction.
package events

interface HoverEvent
