// Stand-in for a renamed UI-toolkit holder of a recomposition job.
package ui

import kotlinx.coroutines.Job

class FrameScaleHolder {
    @JvmField
    var job: Job? = null
}
