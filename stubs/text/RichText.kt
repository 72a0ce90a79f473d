// Stand-in for a renamed UI-toolkit internal (styled text): the members this app calls.
package text

class RichText(val text: String)
