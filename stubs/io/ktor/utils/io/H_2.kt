// Stand-in for a renamed server-library byte write channel (a copy target).
package io.ktor.utils.io

interface H_2
