// Stand-in for a kotlin-reflect descriptor type (renamed package; unrelated to the player's renderers factory): only stored, never called.
package app.typecache

class CrossfadeRenderersFactory
