// Stand-in for the WebView support library boundary interface WebkitToCompatConverterBoundaryInterface: callers only receive it, so it has no members.
package org.chromium.support_lib_boundary;

public interface WebkitToCompatConverterBoundaryInterface {
}
