// Stand-in for Glide's BitmapPool under a second renamed package: the same type as app.pool.BitmapStore.
package pooling

typealias BitmapRecycler = app.pool.BitmapStore
