// Stand-in for a renamed UI-toolkit cancellation: cancels a scope once its block has run.
package app.playback

class ScopeCancelledException : java.util.concurrent.CancellationException("scope cancelled")
