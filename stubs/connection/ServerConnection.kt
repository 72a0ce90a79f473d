// Stand-in for a renamed server-library connection.
package connection

interface ServerConnection
