// Stand-in for the Cast SDK's parcel helpers (obfuscated F_2): the members this app calls.
package com.google.android.gms.internal.cast

import android.os.Bundle
import android.os.IInterface
import android.os.Parcel

object F_2 {
    /** Writes an optional bundle: 1 and the bundle, or 0. */
    @JvmStatic fun b(parcel: Parcel, value: Bundle?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }

    /** Writes the callbacks' binder. */
    @JvmStatic fun c(parcel: Parcel, callbacks: IInterface?) {
        parcel.writeStrongBinder(callbacks?.asBinder())
    }
}
