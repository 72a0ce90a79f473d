// Stand-in for the UI toolkit's view configuration (renamed platform.ViewSettings): passed through by InputSessionCoroutine.
package platform

interface ViewSettings
