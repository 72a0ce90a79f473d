// Stand-in for a kotlin-reflect descriptor type (renamed package): only passed, never called.
package app.typecache

class TypeContext
