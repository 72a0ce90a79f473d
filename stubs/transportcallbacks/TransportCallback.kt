// Stand-in for Firebase's datatransport schedule callback (renamed): only the type.
package transportcallbacks

interface TransportCallback
