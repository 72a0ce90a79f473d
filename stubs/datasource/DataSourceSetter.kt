// Stand-in for a media library's renamed retriever data-source setter (datasource.DataSourceSetter): the members this app implements.
package datasource

import android.media.MediaMetadataRetriever

interface DataSourceSetter {
  fun r(retriever: MediaMetadataRetriever, data: Any?)
}
