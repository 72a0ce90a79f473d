// Joins the short name id.j0_2 to kotlinx.coroutines' Job.
package id

typealias j0_2 = kotlinx.coroutines.Job
