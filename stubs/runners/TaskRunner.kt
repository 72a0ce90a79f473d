// Stand-in for a renamed library task runner: the members this app calls.
package runners

import tasks.TaskSpec

interface TaskRunner {
    suspend fun run(spec: TaskSpec)
}
