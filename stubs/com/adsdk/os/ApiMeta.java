// Stand-in for the ad template SDK's ApiMeta annotation (com.adsdk.os), which this build cannot
// have: it marks a provider class with a list of codes.
package com.adsdk.os;

public @interface ApiMeta {
    int[] value();
}
