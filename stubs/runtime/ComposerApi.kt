// Stand-in for a renamed UI-toolkit internal (the composer).
package runtime

interface ComposerApi
