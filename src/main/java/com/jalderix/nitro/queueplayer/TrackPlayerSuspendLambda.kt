/*
 * Five suspend wrappers build a TrackPlayerStep from the value and player, each with its own fixed
 * code from 0 to 4, and hand it to runOnPlayer.
 */
package com.jalderix.nitro.queueplayer

// Suspend actions that hand a [TrackPlayerStep] to the player.
internal suspend fun KotlinCacheClear0(value: Double, player: TrackPlayer) {
  // The third argument is the only thing that differs among these five functions.
  val instruction = TrackPlayerStep(value, player, 0)
  player.runOnPlayer(instruction)
}

internal suspend fun UnamplifiedUpdateInstruction(value: Double, player: TrackPlayer) {
  val instruction = TrackPlayerStep(value, player, 1)
  player.runOnPlayer(instruction)
}

internal suspend fun UnamplifiedAddItemInstruction(value: Double, player: TrackPlayer) {
  val instruction = TrackPlayerStep(value, player, 2)
  player.runOnPlayer(instruction)
}

internal suspend fun TrackPlayerStepInstruction(value: Double, player: TrackPlayer) {
  val instruction = TrackPlayerStep(value, player, 3)
  player.runOnPlayer(instruction)
}

internal suspend fun TrackPlayerLastStepInstruction(value: Double, player: TrackPlayer) {
  val instruction = TrackPlayerStep(value, player, 4)
  player.runOnPlayer(instruction)
}
