// Stand-in for a renamed UI-toolkit internal (the platform URI handler): the members this app calls.
package platform

import android.content.Context

class UriOpener(val context: Context)
