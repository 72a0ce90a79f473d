// Stand-in for a renamed UI-toolkit source.
package p0

interface a_2
