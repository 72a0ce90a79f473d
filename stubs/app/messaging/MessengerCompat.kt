// Stand-in for Play services' MessengerCompat (renamed): wraps a binder.
package app.messaging

import android.os.IBinder

class MessengerCompat(val binder: IBinder)
