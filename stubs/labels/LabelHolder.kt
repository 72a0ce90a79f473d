// Stand-in for a renamed UI-toolkit internal (a text label).
package labels

class LabelHolder(val text: String?)
