// Stand-in for a renamed UI-toolkit text editor value.
package editing

interface EditorValue
