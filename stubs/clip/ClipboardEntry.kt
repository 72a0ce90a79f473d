// Stand-in for a renamed UI-toolkit internal (a clipboard entry).
package clip

import android.content.ClipData

class ClipboardEntry(val clipData: ClipData)
