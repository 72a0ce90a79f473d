// Stand-in for a renamed UI-toolkit internal (a lazily provided bottom sheet): the members this app calls.
package sheethost

class LazyHolder(val provider: () -> Any?)
