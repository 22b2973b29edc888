/*
 * Detaches a view from its parent ViewGroup; null views or other parents are left untouched.
 */
package com.mopub.common.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's view helper, which is not part of this project.
 */
public class Views {

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
