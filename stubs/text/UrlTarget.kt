// Stand-in for a renamed UI-toolkit internal (a URL link annotation): the members this app calls.
package text

class UrlTarget(val url: String) : LinkTarget
