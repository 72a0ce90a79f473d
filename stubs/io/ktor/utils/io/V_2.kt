// Stand-in for a renamed server-library byte source.
package io.ktor.utils.io

interface V_2
