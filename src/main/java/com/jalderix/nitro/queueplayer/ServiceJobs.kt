package com.jalderix.nitro.queueplayer

import kotlinx.coroutines.Job

/** The service's background jobs, one per kind of work; onDestroy cancels each. */
internal class ServiceJobs {
  val queueJob: Job = Job()
  val stateJob: Job = Job()
  val positionJob: Job = Job()
  val metadataJob: Job = Job()
  val artworkJob: Job = Job()
  val remoteJob: Job = Job()
  val castJob: Job = Job()
}
