/*
 * Bridges many unrelated callback interfaces to static helpers, and each method casts the single
 * target object to the type it needs. The int kind picks a branch only in construct, onFailure and
 * onSuccess; the other methods ignore it. A caller must pair each kind and target with the
 * interface it hands the adapter to, or the cast throws ClassCastException. The only substantial
 * logic is in onRequestPermissionsResult, which settles WebView permission requests, and in
 * decode, which builds an animated image from an encoded buffer.
 */
package com.jalderix.nitro.queueplayer;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;

import animated.AnimatedImageBuilder;
import buffers.PooledBuffer;
import decoders.ImageDecodeHandler;
import app.dispatch.DispatchFunction;
import handlers.CallbackHandler;
import images.DecodedImage;
import images.EncodedImageData;
import images.ImageQuality;
import listeners.CallbackListener;
import options.DecodeOptions;
import permissions.PermissionResultListener;
import references.BufferReference;
import reflection.TypeHandle;
import state.TransformState;
import suppliers.AnimatedFactorySupplier;
import transforms.BoundTransform;
import transforms.ListTransform;
import transforms.TransformSource;
import transforms.Transforms;
import webview.WebPermissionClient;

import com.facebook.animated.gif.GifImage;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.facebook.react.modules.network.ProgressListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import expo.modules.image.okhttp.GlideUrlWrapper;
import expo.modules.image.okhttp.GlideUrlWrapperLoader;
import expo.modules.kotlin.allocators.ObjectConstructor;
import expo.modules.kotlin.allocators.ObjectConstructorFactory;
import expo.modules.kotlin.allocators.UnsafeAllocator;
import expo.modules.kotlin.jni.JNINoArgsFunctionBody;
import expo.modules.kotlin.objects.ConstantComponent;
import expo.modules.location.LocationHelpers;
import expo.modules.location.LocationModule;
import expo.modules.location.taskConsumers.LocationTaskConsumer;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CallbackAdapter implements OnFailureListener, ProgressListener, ObjectConstructor, UnsafeAllocator,
        JNINoArgsFunctionBody, OnSuccessListener, OnCompleteListener, PermissionResultListener, CallbackListener,
        CallbackHandler, ImageDecodeHandler, ListTransform {
    /**
     * Branch selector read by construct, onFailure and onSuccess, and fixed at construction.
     */
    public final int kind;
    /**
     * Receives every forwarded call. Each method casts it without checking, so its runtime type
     * must match the branch taken.
     */
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object construct() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 2 treats target as an UnsafeAllocator, kind 3 as a Constructor, and any other kind
        // as a TypeHandle.
        switch (kind) {
            case 2:
                return ObjectConstructorFactory.b((UnsafeAllocator) target);
            case 3:
                return ObjectConstructorFactory.a((Constructor) target);
            default:
                return ObjectConstructorFactory.c((TypeHandle) target);
        }
    }

    @Override
    public Object apply(Object value, Object items) {
        // items is cast to a List. value and the source's current state are bound into one
        // BoundTransform, which is handed to Transforms.applyEach with that list.
        TransformSource target = (TransformSource) this.target;
        List list = (List) (Collection) items;
        TransformState state = target.state;
        return Transforms.applyEach(list, new BoundTransform(state, value));
    }

    @Override
    public Object invoke() {
        return ConstantComponent.a((ConstantComponent) target);
    }

    @Override
    public Object newInstance() {
        return UnsafeAllocator.Companion.c((Class) target);
    }

    @Override
    public void onComplete(Task task) {
        LocationTaskConsumer.b((LocationTaskConsumer) target, task);
    }

    @Override
    public void onFailure(Exception exception) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 logs a failed Cast SDK initialisation and posts a follow-up runnable to the cast
        // manager's main handler, so the follow-up runs on that handler's thread. Every other kind
        // forwards the exception to LocationModule.
        switch (kind) {
            case 0:
                CastManager manager = (CastManager) target;
                Log.w("CastManager", "Cast SDK init failed: " + exception);
                manager.mainHandler.post(new KindRunnable(15, manager));
                return;
            default:
                LocationModule.f((LocationModule) target, exception);
                return;
        }
    }

    @Override
    public void onProgress(long bytesWritten, long contentLength, boolean done) {
        GlideUrlWrapperLoader.a((GlideUrlWrapper) target, bytesWritten, contentLength, done);
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        WebPermissionClient request = (WebPermissionClient) target;
        ArrayList pending = request.pendingPermissions;
        request.requestInProgress = false;
        boolean done = true;
        int anyGranted = 0;
        // grantResults is indexed in step with permissions, so both arrays must be the same
        // length. An entry of 0 is PackageManager.PERMISSION_GRANTED.
        for (int index = 0; index < permissions.length; index++) {
            String permission = permissions[index];
            int granted = grantResults[index] == 0 ? 1 : 0;
            // The geolocation callback is answered once, with retain false so WebView does not
            // remember the decision. Then callback and origin are both cleared, so a later result
            // cannot answer it again.
            if (permission.equals("android.permission.ACCESS_FINE_LOCATION")) {
                GeolocationPermissions.Callback callback = request.geolocationCallback;
                if (callback != null) {
                    String origin = request.geolocationOrigin;
                    if (origin != null) {
                        if (granted != 0) {
                            callback.invoke(origin, true, false);
                        } else {
                            callback.invoke(origin, false, false);
                        }
                        request.geolocationCallback = null;
                        request.geolocationOrigin = null;
                    }
                }
            }
            // Each media permission maps to the WebView resource it unlocks. A grant adds that
            // resource to grantedResources. A denial adds nothing but still sets anyGranted, so
            // the pending PermissionRequest is settled either way.
            if (permission.equals("android.permission.RECORD_AUDIO")) {
                if (granted != 0) {
                    ArrayList resourcesToGrant = request.grantedResources;
                    if (resourcesToGrant != null) {
                        resourcesToGrant.add("android.webkit.resource.AUDIO_CAPTURE");
                    }
                }
                anyGranted = 1;
            }
            if (permission.equals("android.permission.CAMERA")) {
                if (granted != 0) {
                    ArrayList resourcesToGrant = request.grantedResources;
                    if (resourcesToGrant != null) {
                        resourcesToGrant.add("android.webkit.resource.VIDEO_CAPTURE");
                    }
                }
                anyGranted = 1;
            }
            if (permission.equals("android.webkit.resource.PROTECTED_MEDIA_ID")) {
                if (granted != 0) {
                    ArrayList resourcesToGrant = request.grantedResources;
                    if (resourcesToGrant != null) {
                        resourcesToGrant.add("android.webkit.resource.PROTECTED_MEDIA_ID");
                    }
                }
                anyGranted = 1;
            }
        }
        // The WebView request is granted with whatever resources were collected, which is an empty
        // array when every media permission was denied. Both fields are then cleared so the
        // request is answered at most once. Example: CAMERA granted and RECORD_AUDIO denied grants
        // only VIDEO_CAPTURE.
        if (anyGranted != 0) {
            PermissionRequest permissionRequest = request.permissionRequest;
            if (permissionRequest != null) {
                ArrayList resourcesToGrant = request.grantedResources;
                if (resourcesToGrant != null) {
                    permissionRequest.grant((String[]) resourcesToGrant.toArray(new String[0]));
                    request.permissionRequest = null;
                    request.grantedResources = null;
                }
            }
        }
        // When no permissions are queued, true is returned. Otherwise the queued ones are
        // requested now and false is returned.
        if (pending.isEmpty()) {
            return done;
        }
        request.requestPermissions(pending);
        return false;
    }

    @Override
    public void onSuccess(Object value) {
        int kind = this.kind;
        DispatchFunction dispatchFunction = (DispatchFunction) target;
        // Kind 7 forwards value to LocationHelpers, and any other kind forwards it to
        // LocationModule, each with the same dispatch function.
        switch (kind) {
            case 7:
                LocationHelpers.Companion.c(dispatchFunction, value);
                return;
            default:
                LocationModule.d(dispatchFunction, value);
                return;
        }
    }

    @Override
    public DecodedImage decode(EncodedImageData encodedImage, int length, ImageQuality quality, DecodeOptions options) {
        AnimatedFactoryV2Impl animatedFactoryV2Impl = (AnimatedFactoryV2Impl) target;
        // The animated image builder is created on the first decode and cached on the factory, so
        // later decodes reuse it.
        if (animatedFactoryV2Impl.e == null) {
            AnimatedFactorySupplier supplier = new AnimatedFactorySupplier(animatedFactoryV2Impl);
            animatedFactoryV2Impl.e = new AnimatedImageBuilder(supplier, animatedFactoryV2Impl.a, animatedFactoryV2Impl.k);
        }
        AnimatedImageBuilder webPImageDecoder = animatedFactoryV2Impl.e;
        Bitmap.Config config = options.bitmapConfig;
        webPImageDecoder.getClass();
        // Decoding needs the static animatedDecoder. Without it, every call throws
        // UnsupportedOperationException before any buffer is touched.
        if (AnimatedImageBuilder.animatedDecoder == null) {
            throw new java.lang.UnsupportedOperationException("To encode animated webp please add the dependency to the animated-webp module");
        }
        // The reference returned by BufferReference.copyOf is closed in finally, whether decoding
        // succeeds or throws.
        BufferReference reference = BufferReference.copyOf(encodedImage.bufferRef);
        reference.getClass();
        try {
            PooledBuffer buffer = (PooledBuffer) reference.get();
            // A buffer that exposes a ByteBuffer is decoded from it. Otherwise decoding uses the
            // buffer's native pointer and size.
            GifImage image = buffer.byteBuffer() != null ? GifImage.a(buffer.byteBuffer(), options) : GifImage.b(buffer.nativePointer(), buffer.size(), options);
            return AnimatedImageBuilder.createImage(encodedImage.sourceInfo, options, image);
        } finally {
            reference.close();
        }
    }
}
