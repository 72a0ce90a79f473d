// Stand-in for a renamed server-library application.
package modules

interface ServerApp
