/*
 * Base account bridge between a platform login SDK and native game code. It keeps app id and key,
 * account and session ids, and flags for user center and exit window. Extra fields such as bind
 * state, bind type, login type and channel go into the superclass's other-info store under
 * AccountOtherInfo keys. The InGLThread methods post the matching hook onto the UI thread, and the
 * hooks do nothing here so that subclasses can override them. A subclass reports results through
 * the notify methods, which forward to static native callbacks.
 */
package com.pelvotia.lib;

import android.util.Log;

public class AccountSDK extends ISDK
{
    /**
     * Logout origin codes; notifyLogoutFinished reports whichever one is held in mLogoutFrom,
     * which starts at 0, a value outside this set.
     */
    public static int LogoutManual = 1;
    public static int LogoutAuto = 2;
    public static int LogoutAccountChange = 3;

    /**
     * Toolbar positions, passed as the place argument to showToolbar(boolean, int) through
     * showToolbarInGLThread.
     */
    public static int SDKToolBarAtTopLeft = 1;
    public static int SDKToolBarAtTopRight = 2;
    public static int SDKToolBarAtMiddleLeft = 3;
    public static int SDKToolBarAtMiddleRight = 4;
    public static int SDKToolBarAtBottomLeft = 5;
    public static int SDKToolBarAtBottomRight = 6;

    protected String mAppKey = "";
    protected String mAppId = "";
    /**
     * Sent by notifyLogoutFinished, so a subclass must set it before calling that method; clear
     * does not reset it.
     */
    protected int mLogoutFrom = 0;
    protected boolean mHasUserCenter = false;
    protected String mAccountId = "";
    protected String mSessionId = "";
    protected boolean mHasExitWindow = false;

    /**
     * Compares the exact runtime class name, so any subclass, including an anonymous one, returns
     * false and only a plain AccountSDK counts as the default.
     */
    public boolean isDefault()
    {
        if (this.getClass().getName().equals("com.pelvotia.lib.AccountSDK"))
        {
            return true;
        } else
        {
            return false;
        }
    }

    public void prepare()
    {
        Log.i("Unity", "Account prepare");
    }

    /**
     * Resets only the account and session ids after the superclass clear; app id and key, the
     * flags and mLogoutFrom keep their values.
     */
    public void clear()
    {
        super.clear();
        mAccountId = "";
        mSessionId = "";
    }

    /**
     * The native callbacks are private, so Java code reaches them only through the public notify
     * methods. notifyLoginFinished takes (error, code) but passes them on as (code, error).
     */
    private native static void didLoginFinished(int code, String error);

    public void notifyLoginFinished(String error, int code)
    {
        didLoginFinished(code, error);
    }

    private native static void didLoginCancel();

    public void notifyLoginCancel()
    {
        didLoginCancel();
    }

    private native static void didLogoutFinished(int logoutFrom);

    public void notifyLogoutFinished()
    {
        // Sends the stored origin rather than taking it as an argument.
        didLogoutFinished(mLogoutFrom);
    }

    private native static void didBindingFinished(String error, int code);

    public void notifyBindingFinished(String error, int code) { didBindingFinished(error, code); }

    public void notifyHasBindError(String error) { didBindingFinished(error, AccountOtherInfo.HasBindError); }
    public void notifyOtherBindError(String error) { didBindingFinished(error, AccountOtherInfo.OtherBindError); }

    private native static void didAntiAddictionQueryFinished(int result);

    public void notifyAntiAddictionQueryFinished(int result)
    {
        didAntiAddictionQueryFinished(result);
    }

    /**
     * The name refers to the calling thread; the work itself is posted with runOnUiThread, so
     * login runs on the UI thread. From another thread this returns before login runs. On the UI
     * thread Android runs the Runnable at once.
     */
    protected void loginInGLThread()
    {
        Log.i("Unity", "=>= Account.loginInGLThread");
        getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                login();
            }
        });
    }

    protected void logoutInGLThread()
    {
        getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                logout();
            }
        });
    }

    protected void switchAccountInGLThread()
    {
        getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                switchAccount();
            }
        });
    }

    protected void gotoUserCetnerInGLThread()
    {
        getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                gotoUserCetner();
            }
        });
    }

    protected void gotoBBSInGLThread()
    {
        getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                gotoBBS();
            }
        });
    }

    protected void gotoEnterAPPCetnerInGLThread()
    {
        getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                gotoEnterAPPCetner();
            }
        });
    }

    protected void showToolbarInGLThread(final boolean _visible)
    {
        getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                showToolbar(_visible);
            }
        });
    }

    /**
     * The place is expected to be one of the SDKToolBarAt constants; the base showToolbar ignores
     * it.
     */
    protected void showToolbarInGLThread(final boolean _visible, final int _place)
    {
        getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                showToolbar(_visible, _place);
            }
        });
    }

    protected void bindingAccountInGLThread()
    {
        getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                bindingAccount();
            }
        });
    }

    protected void showDealViewInGLThread()
    {
        getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                showDealView();
            }
        });
    }

    public void useSDKExitWindowInGLThread()
    {
        getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                useSDKExitWindow();
            }
        });
    }

    public void applicationExitInGLThread()
    {
        getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                applicationExit();
            }
        });
    }

    public void doAntiAddictionQueryInGLThread()
    {
        getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                doAntiAddictionQuery();
            }
        });
    }

    /**
     * A null id is ignored and the previous value kept, while an empty string is stored, which
     * clears the id.
     */
    public void setAccountId(String accoundId)
    {
        if (accoundId != null)
        {
            mAccountId = accoundId;
        }

    }

    /**
     * Each hook below is empty, so on a plain AccountSDK every InGLThread call posts a Runnable
     * that does nothing.
     */
    public void login()
    {
    }

    public void logout()
    {
    }

    public void switchAccount()
    {
    }

    public void showDealView()
    {
    }

    public void showToolbar(boolean visible)
    {
    }

    public void showToolbar(boolean visible, int place)
    {
    }

    public void bindingAccount()
    {
    }

    public void gotoUserCetner()
    {
    }


    public void gotoBBS()
    {
    }

    public void gotoEnterAPPCetner()
    {
    }

    public void applicationExit()
    {
    }

    public void doAntiAddictionQuery()
    {
    }

    public void useSDKExitWindow()
    {
    }

    public String getAccountId()
    {
        return mAccountId;
    }

    public void setSessionId(String sessionId)
    {
        if (sessionId != null)
        {
            mSessionId = sessionId;
        }
    }

    public String getSessionId()
    {
        return mSessionId;
    }

    /**
     * Unlike setAccountId and setSessionId, this setter and setAppKey store null as given.
     */
    public void setAppId(String appId)
    {
        mAppId = appId;
    }

    public String getAppId()
    {
        return mAppId;
    }

    public String getAppKey()
    {
        return mAppKey;
    }

    public void setAppKey(String appKey)
    {
        this.mAppKey = appKey;
    }

    public boolean hasUserCenter()
    {
        return mHasUserCenter;
    }

    public void setHasUserCenter(boolean hasUserCenter)
    {
        this.mHasUserCenter = hasUserCenter;
    }

    public void setHasExitWindow(boolean has)
    {
        mHasExitWindow = has;
    }

    /**
     * Logs on every call, so polling this method fills the log.
     */
    public boolean hasExitWindow()
    {
        Log.i("Unity", "hasExitWindow=" + mHasExitWindow);
        return mHasExitWindow;
    }

    public void setHasBind(boolean hasBind)
    {
        // Stores the string "1" or "0" rather than a boolean, under the "is_bind" key.
        if (hasBind)
            setOtherInfo(AccountOtherInfo.IsBind, AccountOtherInfo.HasBind);
        else
            setOtherInfo(AccountOtherInfo.IsBind, AccountOtherInfo.NoneBind);
    }


    public void setBindType(String bindType)
    {
        setOtherInfo(AccountOtherInfo.BindType, bindType);
    }


    public void setLoginType(String loginType)
    {
        setOtherInfo(AccountOtherInfo.LoginType, loginType);
    }

    public String getBindType()
    {
        return getOtherInfo(AccountOtherInfo.BindType);
    }


    /**
     * This class has no setter for the server id; the getter reads whatever was stored under
     * "server_id" in the other-info store.
     */
    public String getAccountOtherInfoServerId()
    {
        return getOtherInfo(AccountOtherInfo.AccountOtherInfoServerId);
    }

    public String getAccountChannelId()
    {
        return getOtherInfo(AccountOtherInfo.ChannelId);
    }

    public void setAccountChannelId(String channelId)
    {
        setOtherInfo(AccountOtherInfo.ChannelId, channelId);
    }
    public String getAccountChannelName()
    {
        return getOtherInfo(AccountOtherInfo.ChannelName);
    }

    public void setAccountChannelName(String channelName)
    {
        setOtherInfo(AccountOtherInfo.ChannelName, channelName);
    }

}
