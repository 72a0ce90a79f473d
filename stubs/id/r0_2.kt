// Joins the short name id.r0_2 (a job implementation) to kotlinx.coroutines' Job.
package id

typealias r0_2 = kotlinx.coroutines.Job
