// Stand-in for a renamed UI-toolkit shape made from a path.
package textlinks

class PathShape(@JvmField val path: richtext.TextLayout.Path)
