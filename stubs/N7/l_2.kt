// Stand-in for Play services' device orientation request (obfuscated N7.l_2): a Parcelable of its settings.
package N7

import android.os.Parcel
import android.os.Parcelable

class l_2(@JvmField val samplingPeriodUs: Long) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(samplingPeriodUs)
    }
}
