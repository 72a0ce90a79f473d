// Stand-in for an image-loader internal factory interface (renamed C_2): the members this app implements.
package com.bumptech.glide.load.resource.bitmap

interface C_2 {
  fun create(): Any
}
