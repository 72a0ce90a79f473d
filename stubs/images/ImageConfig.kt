// Stand-in for an image loader's config (renamed): the members this app calls.
package images

class ImageConfig(val kind: Int)
