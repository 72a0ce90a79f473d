// Stand-in for a library's renamed digest holder (digest.DigestWrapper): the members this app uses.
package digest

import java.security.MessageDigest

class DigestWrapper(val digest: MessageDigest)
