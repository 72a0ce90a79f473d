/*
 * Supplies a HostnameVerifier whose answer is whatever CertificateInspector.verifyHostname returns
 * for the same host and session.
 */
package expo.modules.ssltrust;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        return CertificateInspector.verifyHostname(str, sSLSession);
    }
}
