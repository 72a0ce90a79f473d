// Stand-in for a renamed UI-toolkit internal (a bring-into-view request entry).
package app.coordinates

interface CacheEntry
