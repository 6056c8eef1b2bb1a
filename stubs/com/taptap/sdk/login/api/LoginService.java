// Stand-in for the platform sign-in's service type (com.taptap.sdk.login), outside code this
// build cannot have; TapTapLogin serves it. A Java interface, so that callers may read both
// currentTapAccount and getCurrentTapAccount().
package com.taptap.sdk.login.api;

import androidx.annotation.Nullable;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLoginCallback;
import com.taptap.sdk.servicemanager.ServiceManager;

public interface LoginService extends ServiceManager.Service {
    @Nullable
    TapTapAccount getCurrentTapAccount();

    void registerTapLoginCallback(TapTapLoginCallback callback);
}
