// Stand-in for a renamed UI-toolkit path.
package graphics

interface DrawablePath
