// Stand-in for AndroidX Fragment's mFragmentManager field under its R8 name (E), for the real Fragment class.
package screen

import androidx.fragment.app.Fragment
import v2.N_2

/** The manager this fragment has been added to, or null. */
internal val Fragment.E: N_2?
    get() = N_2.managerOf(this)
