// Stand-in for QuickSDK's User (channel sign-in, not rebuilt): a login after a successful init
// signs in a new user with fresh ids; logout always succeeds.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User sInstance = new User();

    public static User getInstance() {
        return sInstance;
    }

    public void login(Activity activity) {
        if (!Sdk.getInstance().mInitialized) {
            Log.i(Sdk.TAG, "login before init");
            QuickSDK.getInstance().loginNotifier.onFailed("login failed", "sdk not initialised");
            return;
        }
        UserInfo user = new UserInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                UUID.randomUUID().toString(), UUID.randomUUID().toString());
        Log.i(Sdk.TAG, "login " + user.getUID());
        QuickSDK.getInstance().loginNotifier.onSuccess(user);
    }

    public void logout(Activity activity) {
        Log.i(Sdk.TAG, "logout");
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
        Log.i(Sdk.TAG, "setGameRoleInfo create=" + isCreate + " " + role);
    }
}
