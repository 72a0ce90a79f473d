// Stand-in for a renamed UI-toolkit animation spec value.
package u

interface z_2
