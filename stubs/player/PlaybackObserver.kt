// Stand-in for a renamed UI-toolkit state owner whose changes are observed.
package player

interface PlaybackObserver
