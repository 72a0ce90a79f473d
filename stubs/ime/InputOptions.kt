// Stand-in for the UI toolkit's IME options (renamed ime.InputOptions): passed through by InputSessionCoroutine.
package ime

interface InputOptions
