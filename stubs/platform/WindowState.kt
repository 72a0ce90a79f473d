// Stand-in for a renamed UI-toolkit internal (window info).
package platform

interface WindowState
