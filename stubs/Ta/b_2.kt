// Stand-in for a renamed server-library application (the thing started after the startup timeout).
package Ta

interface b_2
