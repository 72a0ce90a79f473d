// Stand-in for a kotlin-reflect descriptor type (renamed package; unrelated to the app's splash view): only stored, never called.
package app.typecache

class SplashView
