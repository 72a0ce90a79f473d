/*
 * Asks the owning AudioRouteManager to refresh its route whenever audio output devices are added
 * or removed. The device arrays are ignored, so every change triggers the same full refresh.
 */
package app.player;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class AudioDeviceChangeListener extends AudioDeviceCallback {
    public final AudioRouteManager owner;

    public AudioDeviceChangeListener(AudioRouteManager audioRouteManager) {
        this.owner = audioRouteManager;
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfoArr) {
        this.owner.refreshRoute();
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfoArr) {
        this.owner.refreshRoute();
    }
}
