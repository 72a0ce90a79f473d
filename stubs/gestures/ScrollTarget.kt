// Stand-in for a renamed UI-toolkit scroll target.
package gestures

interface ScrollTarget
