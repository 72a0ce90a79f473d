// Stand-in for a renamed UI-toolkit internal (an int state).
package app.state

interface IntState
