/*
 * Callback pair for binding to a Media3 Player within a coroutine scope and for releasing that
 * binding.
 */
package app.player;

import androidx.media3.common.Player;

import kotlinx.coroutines.CoroutineScope;

public interface PlayerAttachListener {
    void attach(Player player, CoroutineScope lifecycleScope);

    void detachPlayer();
}
