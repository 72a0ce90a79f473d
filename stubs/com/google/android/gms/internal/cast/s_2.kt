// Joins the short name s_2 to the Cast SDK's SessionProvider (no stand-in body).
package com.google.android.gms.internal.cast

typealias s_2 = com.google.android.gms.cast.framework.SessionProvider
