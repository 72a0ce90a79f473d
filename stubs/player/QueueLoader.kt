// Stand-in for a renamed UI-toolkit node that runs work in a scope.
package player

interface QueueLoader
