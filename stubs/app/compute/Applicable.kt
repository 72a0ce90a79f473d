// Stand-in for a renamed library internal (an applicable computation and candidate filter).
package app.compute

import app.match.Candidate

interface Applicable {
    fun apply(): Outcome

    fun accept(candidate: Candidate): Boolean
}
