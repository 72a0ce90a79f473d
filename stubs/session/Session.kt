// Stand-in for a renamed UI-toolkit session: a job and the value made for it.
package session

import kotlinx.coroutines.Job

class Session<T>(@JvmField val job: Job, @JvmField val value: T)
