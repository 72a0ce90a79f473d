// Stand-in for a renamed UI-toolkit interaction sink.
package interactions

interface InteractionSink
