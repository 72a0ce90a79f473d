// Stand-in for a renamed UI-toolkit interaction source handed to a drag node.
package D

interface l_2
