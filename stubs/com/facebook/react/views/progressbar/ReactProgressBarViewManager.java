// Stand-in for React Native's ReactProgressBarViewManager: the members this app calls.
package com.facebook.react.views.progressbar;

import com.facebook.react.bridge.JSApplicationIllegalArgumentException;

public class ReactProgressBarViewManager {
    /** Lock that serializes ProgressBar construction. */
    public static final Object progressBarCtorLock = new Object();

    /** Maps a JS style name to the platform progress bar style attribute. */
    public static int getStyleFromString(String styleStr) {
        if (styleStr == null) {
            throw new JSApplicationIllegalArgumentException("ProgressBar needs to have a style, null received");
        }
        switch (styleStr) {
            case "Horizontal":
                return android.R.attr.progressBarStyleHorizontal;
            case "Small":
                return android.R.attr.progressBarStyleSmall;
            case "Large":
                return android.R.attr.progressBarStyleLarge;
            case "Inverse":
                return android.R.attr.progressBarStyleInverse;
            case "SmallInverse":
                return android.R.attr.progressBarStyleSmallInverse;
            case "LargeInverse":
                return android.R.attr.progressBarStyleLargeInverse;
            case "Normal":
                return android.R.attr.progressBarStyle;
            default:
                throw new JSApplicationIllegalArgumentException("Unknown ProgressBar style: " + styleStr);
        }
    }
}
