// Stand-in for kotlin-reflect's built-ins package fragment (Qc.c_2): what readBuiltInsFragment read.
package Qc

class c_2(
    @JvmField val fqName: Cc.c_2,
    @JvmField val storageManager: Sc.l_2,
    @JvmField val module: dc.y_2,
    @JvmField val proto: xc.F_2,
    @JvmField val metadataVersion: yc.a_2,
)
