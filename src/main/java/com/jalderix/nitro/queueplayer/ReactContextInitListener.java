/*
 * A one-shot callback for when the React context finishes initializing. It registers the playback
 * service with that context's RequestQueue, posts a PooledTask with the saved task config on the
 * UI thread, and then removes itself from the host's t, undoing the add made in
 * BasePlaybackService, so later initializations do not start the task again.
 */
package com.jalderix.nitro.queueplayer;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.runtime.ReactHostImpl;

import app.bootstrap.PooledTask;
import headless.QueueItem;
import headless.RequestQueue;
import reacthost.HeadlessAppContext;
import reacthost.ReactContextInitCallback;

import java.util.WeakHashMap;

public final class ReactContextInitListener implements ReactContextInitCallback {

    public final BasePlaybackService service;
    public final QueueItem taskConfig;
    public final HeadlessAppContext reactHost;

    public ReactContextInitListener(
            BasePlaybackService service,
            QueueItem taskConfig,
            HeadlessAppContext reactHost
    ) {
        this.service = service;
        this.taskConfig = taskConfig;
        this.reactHost = reactHost;
    }

    @Override
    public final void onReactContextInitialized(ReactContext reactContext) {
        WeakHashMap instances = RequestQueue.instances;
        RequestQueue queue = com.facebook.react.uimanager.B_2.s(reactContext);
        // The service is registered before the task is posted, the same order BasePlaybackService
        // uses when a context already exists.
        queue.register(service);
        UiThreadUtil.runOnUiThread(new PooledTask(queue, taskConfig, service, 15));
        ((ReactHostImpl) reactHost).t.remove(this);
    }
}
