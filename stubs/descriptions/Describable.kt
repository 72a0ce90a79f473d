// Stand-in for a library's renamed marker interface (descriptions.Describable): implemented, no members called.
package descriptions

interface Describable
