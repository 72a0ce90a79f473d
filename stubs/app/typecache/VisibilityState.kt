// Stand-in for a kotlin-reflect type-introspection value (renamed package): used only as part of cache keys.
package app.typecache

/** Opaque introspection data attached to a cached type descriptor. */
class VisibilityState
