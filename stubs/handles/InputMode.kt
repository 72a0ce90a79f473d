// Stand-in for a renamed library enum (handles.InputMode): the value TaskDispatcher kind 28 compares.
package handles

enum class InputMode { Touch, Keyboard }
