// Stand-in for the UI toolkit's receive-content config (renamed content.ContentConfig): passed through by InputSessionCoroutine.
package content

interface ContentConfig
