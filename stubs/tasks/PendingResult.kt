// Stand-in for a renamed Play services internal (a pending task result).
package tasks

interface PendingResult
