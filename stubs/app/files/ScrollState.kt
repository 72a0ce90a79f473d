// Stand-in for a kotlin-reflect descriptor type (renamed package): only stored, never called.
package app.files

class ScrollState
