/*
 * Starts a headless React task when this Media3 library service gets a start intent whose action
 * is one of PlaybackService.WAKE_ACTIONS, and detaches the service from the React request queue on
 * destroy. onStartCommand turns the intent into a QueueItem that carries the wake action and an
 * optional wakePackage. If a React context already exists, it registers with that context's
 * RequestQueue and posts a PooledTask on the UI thread. Otherwise it adds a
 * ReactContextInitListener to the host and calls TaskRunner with a HostTask, so the task is queued
 * once the context comes up. The class casts itself to PlaybackService, so every instance must be
 * one.
 */
package com.jalderix.nitro.queueplayer;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.util.Log;

import androidx.media3.session.MediaLibraryService;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.runtime.ReactHostImpl;

import app.bootstrap.PooledTask;
import async.TaskRunner;
import headless.BridgeCallbacks;
import headless.QueueItem;
import headless.RequestQueue;
import headless.WakeSource;
import hostwork.HostTask;
import reacthost.HeadlessAppContext;
import reacthost.HostApplication;
import runtime.RuntimeDefaults;

import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import top.powermusic.app.MainApplication;

/**
 * Base Media3 service that starts a headless React task when it is woken by one of
 * {@link PlaybackService}'s wake actions.
 */
public abstract class BasePlaybackService extends MediaLibraryService implements BridgeCallbacks {

    /**
     * Set on the first start that yields a wake config and never cleared here, so later starts
     * skip scheduling and return the superclass result.
     */
    public boolean started;

    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();

    /**
     * Does nothing, and because it is final, subclasses cannot add behaviour here.
     */
    @Override
    public final void onBridgeReady() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same host lookup as onStartCommand; if the application is not a
        // HostApplication, or the host or context is missing, nothing is removed.
        Application app = getApplication();
        HostApplication host = app instanceof HostApplication ? (HostApplication) app : null;
        HeadlessAppContext reactHost = host != null ? ((MainApplication) host).getReactHost() : null;
        ReactContext reactContext = reactHost != null ? ((ReactHostImpl) reactHost).c() : null;
        if (reactContext != null) {
            WeakHashMap instances = RequestQueue.instances;
            com.facebook.react.uimanager.B_2.s(reactContext).eventListeners.remove(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This superclass result is returned unless a task is scheduled below, in which case
        // START_REDELIVER_INTENT replaces it.
        int result = super.onStartCommand(intent, flags, startId);
        // The cast gives access to isReactActivityActive; a subclass that is not a PlaybackService
        // throws ClassCastException here.
        PlaybackService self = (PlaybackService) this;

        QueueItem wakeConfig = null;
        if (intent != null) {
            String action = intent.getAction();
            // A null intent, a null action or an action outside WAKE_ACTIONS leaves wakeConfig
            // null, so nothing is scheduled.
            if (action != null && PlaybackService.WAKE_ACTIONS.contains(action)) {
                Application app = self.getApplication();
                HostApplication host = app instanceof HostApplication ? (HostApplication) app : null;
                if (host != null) {
                    // Skip the headless task when the React context is already alive.
                    if (!self.isReactActivityActive()) {
                        WritableMap props = Arguments.createMap();
                        props.putString("wakeAction", action);
                        String wakePackage = intent.getStringExtra("wakePackage");
                        // A missing extra leaves the key out of the props instead of storing null.
                        if (wakePackage != null) {
                            props.putString("wakePackage", wakePackage);
                        }
                        // For example, a wake intent with a wakePackage extra yields props
                        // {wakeAction, wakePackage} tagged WakeSource.INTENT.
                        wakeConfig = new QueueItem(props, WakeSource.INTENT);
                    } else {
                        Log.i("QueuePlayer.Service", "getTaskConfig skipping " + action + " — React context already alive");
                    }
                }
            }
        }
        // Both checks are needed: only the first start with a config schedules, and a repeat start
        // while that task is pending falls through to return result.
        if (!this.started && wakeConfig != null) {
            this.started = true;
            // Must run on the main thread.
            final BasePlaybackService localService = this;
            final QueueItem localTaskConfig = wakeConfig;
            UiThreadUtil.assertOnUiThread();
            Application app2 = getApplication();
            final HostApplication host2 = app2 instanceof HostApplication ? (HostApplication) app2 : null;
            final HeadlessAppContext reactHost = host2 != null ? ((MainApplication) host2).getReactHost() : null;
            ReactContext reactContext = reactHost != null ? ((ReactHostImpl) reactHost).c() : null;
            // With a live context the task is posted at once; without one it is deferred until the
            // context finishes initializing.
            if (reactContext != null) {
                WeakHashMap instances = RequestQueue.instances;
                RequestQueue queue = com.facebook.react.uimanager.B_2.s(reactContext);
                queue.register(localService);
                UiThreadUtil.runOnUiThread(new PooledTask(queue, localTaskConfig, localService, 15));
            } else {
                // If no host is found here, nothing is scheduled, yet started stays true and
                // START_REDELIVER_INTENT is still returned.
                Application app3 = getApplication();
                HostApplication host3 = app3 instanceof HostApplication ? (HostApplication) app3 : null;
                HeadlessAppContext freshHost = host3 != null ? ((MainApplication) host3).getReactHost() : null;
                if (freshHost != null) {
                    // The listener registers the service, posts the task and then removes itself
                    // once the context is initialized.
                    ReactContextInitListener listener = new ReactContextInitListener(localService, localTaskConfig, freshHost);
                    ReactHostImpl impl = (ReactHostImpl) freshHost;
                    impl.t.add(listener);
                    RuntimeDefaults defaults = RuntimeDefaults.INSTANCE;
                    // The listener is attached before this call, so it is already in place for
                    // anything the call starts.
                    TaskRunner.call(new HostTask(impl, 1), impl.d);
                }
            }
            // START_REDELIVER_INTENT asks the system to restart the service with the same intent
            // if the process is killed.
            return Service.START_REDELIVER_INTENT;
        }
        return result;
    }
}
