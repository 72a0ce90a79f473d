package app.player;

import app.screens.TeeBufferProcessor;
import com.bumptech.glide.LazyFactory;
import lazy.LazyValue;

import java.util.ArrayList;

/**
 * Static state shared by every user. The lock is a separate monitor object for guarding it.
 */
public abstract class PlayerSharedState {
    public static final ArrayList items = new ArrayList();
    /** The registered cast backends: items under the name the cast code uses. */
    public static final ArrayList pendingRequests = items;
    public static final Object lock = new Object();
    public static final LazyValue lazyValue = LazyFactory.create(new TeeBufferProcessor(15));
}
