// Stand-in for a renamed library type (events.EventPayload): TaskDispatcher kind 24 only passes it on.
package events

interface EventPayload
