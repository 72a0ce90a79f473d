// Stand-in for a media library's renamed extractor data-source setter (mediasource.MediaDataSourceSetter): the members this app implements.
package mediasource

import android.media.MediaExtractor
import java.io.IOException

interface MediaDataSourceSetter {
  @Throws(IOException::class)
  fun o(extractor: MediaExtractor, data: Any?)
}
