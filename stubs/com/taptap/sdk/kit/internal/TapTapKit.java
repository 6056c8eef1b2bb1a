// Stand-in for the SDK kit's TapTapKit (com.taptap.sdk.kit.internal), outside code this build
// cannot have: the context and options that the start-up (TapTapStartup) sets for every module.
// A Java class, so that callers may read both TapTapKit.context and TapTapKit.getContext().
package com.taptap.sdk.kit.internal;

import android.content.Context;
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions;

public final class TapTapKit {
    public static Context context;
    public static TapTapSdkOptions sdkOptions;

    private TapTapKit() {}

    public static Context getContext() {
        return context;
    }

    /** This build knows only the production environment, never the R&D one. */
    public static boolean isRND() {
        return false;
    }
}
