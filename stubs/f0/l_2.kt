// Stand-in for a renamed UI-toolkit window insets source.
package f0

interface l_2
