// Stand-in for a renamed UI-toolkit content scope: the receiver a content block is called on.
package content

interface ContentScope
