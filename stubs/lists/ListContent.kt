// Stand-in for a renamed UI-toolkit internal (lazy list content).
package lists

interface ListContent
