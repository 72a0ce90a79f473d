// Stand-in for the ssl-trust module's CertificateInspector: the members this app calls.
package expo.modules.ssltrust

import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import okhttp3.internal.tls.OkHostnameVerifier

object CertificateInspector {
  /** True when the session's leaf certificate names [host] (DNS or IP subject alternative names). */
  @JvmStatic
  fun verifyHostname(host: String, session: SSLSession): Boolean {
    val leaf = try {
      session.peerCertificates.firstOrNull()
    } catch (e: SSLPeerUnverifiedException) {
      null
    }
    return leaf is X509Certificate && OkHostnameVerifier.verify(host, leaf)
  }

  /** Two lower-case hex digits of one byte, for fingerprints. */
  @JvmStatic
  fun formatByte(b: Byte): String = "%02x".format(b)
}
