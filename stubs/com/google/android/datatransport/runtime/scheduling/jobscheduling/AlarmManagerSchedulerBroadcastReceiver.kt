// Stand-in for the Firebase transport runtime's AlarmManagerSchedulerBroadcastReceiver: the static this app reads (R8 name a).
package com.google.android.datatransport.runtime.scheduling.jobscheduling

class AlarmManagerSchedulerBroadcastReceiver {
    companion object {
        /** The shared instance; reading it loads the class. */
        @JvmField
        val a = AlarmManagerSchedulerBroadcastReceiver()
    }
}
