// Stand-in for the ad template SDK's request parameters (com.adsdk.di), which this build cannot
// have: the ad SDK hands one to TemplateProvider.getTemplate.
package com.adsdk.di;

public class TemplateParams {
}
