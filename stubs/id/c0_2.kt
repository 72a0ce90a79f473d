// Joins the short name id.c0_2 to kotlinx.coroutines' Job.
package id

typealias c0_2 = kotlinx.coroutines.Job
