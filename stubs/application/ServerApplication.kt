// Stand-in for a renamed server-library application.
package application

interface ServerApplication
