// Stand-in for a renamed library type (input.InputMethodHost): the member TaskDispatcher kind 26 reads.
package input

class InputMethodHost(val view: Any)
