// Stand-in for the Cast SDK's RemoteMediaClient.MediaChannelResult under its renamed name: joined to the real type.
package castclient

import com.google.android.gms.cast.framework.media.RemoteMediaClient

typealias MediaChannelResult = RemoteMediaClient.MediaChannelResult
