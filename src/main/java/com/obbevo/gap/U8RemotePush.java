/*
 * Bridges the push SDK base class to Unity. When a device token arrives, it is stored in m_token
 * and sent to the Unity object GameApplication through OnUnityMessage. Every lifecycle and
 * register call goes straight to the base class. The token is reset to empty in onStop, so it
 * holds a value only from setToken until the next stop.
 */
package com.obbevo.gap;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.pelvotia.lib.RemotePushSDK;
import com.unity3d.player.UnityPlayer;

public class U8RemotePush extends RemotePushSDK
{
    //  推送的本次登录设备 token
    protected String m_token = "";

    @Override
    public void setToken(String token)
    {
        //  保存 token
        m_token = token;
        // The payload is the prefix RemotePushToken| followed by the token, e.g.
        // RemotePushToken|abc. A null token is concatenated as the text null.
        UnityPlayer.UnitySendMessage("GameApplication", "OnUnityMessage", "RemotePushToken|"+m_token);
        Log.i("Unity", "Firebase 获取设备 token 为："+(m_token == null || m_token.isEmpty() ? "empty" : "***"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Activity act)
    {
        super.onCreate(savedInstanceState, act);
    }

    @Override
    public void onStart(Activity act)
    {
        super.onStart(act);
    }

    @Override
    public void onStop(Activity act)
    {
        super.onStop(act);

        m_token = "";
    }

    @Override
    public void onPause(Activity act)
    {
        super.onPause(act);
    }

    @Override
    public void onResume(Activity act)
    {
        super.onResume(act);
    }

    @Override
    public void registerPush()
    {
        super.registerPush();
    }

    @Override
    public void unregisterPush()
    {
        super.unregisterPush();
    }
}
