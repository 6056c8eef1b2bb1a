// Stand-in for the ad template SDK's provider contract (com.adsdk.provider), which this build
// cannot have: the ad SDK asks a TemplateProvider for the layout template of an ad.
package com.adsdk.provider;

import com.adsdk.di.TemplateParams;

public abstract class TemplateProvider {
    public abstract String getTemplate(TemplateParams params, int adType, int templateType);
}
