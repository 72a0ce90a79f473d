// Stand-in for Firebase messaging's service under its R8 name: the members this app calls.
package com.google.firebase.messaging

import android.content.Intent

interface g_2 {
    fun handleIntent(intent: Intent)
}
