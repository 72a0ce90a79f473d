// Stand-in for AppCompat's SupportMenu (obfuscated n.l_2).
package n

import android.view.Menu

interface l_2 : Menu
