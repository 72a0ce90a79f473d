// Stand-in for Glide's BitmapPool (renamed package): only passed, no members called.
package pooling

interface BitmapRecycler
