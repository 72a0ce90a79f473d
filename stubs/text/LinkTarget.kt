// Stand-in for a renamed UI-toolkit internal (a link annotation).
package text

interface LinkTarget
