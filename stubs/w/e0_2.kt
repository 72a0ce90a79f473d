// Stand-in for a renamed UI-toolkit enum (the priority of a scroll/drag mutation): the entries this app names.
package w

enum class e0_2 { Default, UserInput, PreventUserInput }
