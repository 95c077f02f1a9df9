/*
 * Hosts the Unity player in an Android activity and passes lifecycle, intent, activity-result and
 * configuration events to the UnityPlayer, LibMain and the QuickSDK Sdk singleton. onCreate first
 * starts logcat capture and registers QuickSDK notifiers. It then builds the UnityPlayer and holds
 * QuickSDK initialization behind a one-time privacy dialog. After that it registers default
 * account, analytics, purchase and push implementations with SDKCenter, and only then calls
 * LibMain.onCreate. Login, logout and account-switch results reach the Accounts object through the
 * notifiers. Key, touch and motion input is injected into Unity, and the back key also raises a
 * message for Unity scripts.
 */
package com.obbevo.gap;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.quicksdk.BaseCallBack;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.pelvotia.lib.Device;
import com.pelvotia.lib.LibMain;
import com.pelvotia.lib.SDKCenter;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.MultiWindowSupport;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
    private final static String TAG = "Unity";
    private static final String EXP_PATH = "/Android/obb/";
    private static final int REQUESTCODE = 1000;
    /**
     * Holds the logcat process started by the last saveLogcatToFile call. It is static, so a later
     * call, even from a new activity instance in the same process, can stop it before starting
     * another.
     */
    private static Process sLogcatProcess;

    /**
     * Builds <external storage>/Android/obb/<package>/main.<versionCode>.<package>.obb. For
     * package com.example.game at version 12, the path ends in
     * /Android/obb/com.example.game/main.12.com.example.game.obb. Returns an empty string if the
     * package lookup fails, and never checks whether the file exists.
     */
    public String getExpansionObbDirectory() {
        String obbDir = Environment.getExternalStorageDirectory().toString() + EXP_PATH + this.getPackageName();
        try {
            int versionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
            return obbDir + "/main." + String.valueOf(versionCode) + "." + this.getPackageName() + ".obb";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Assigned inside the try block of onCreate. Lifecycle methods check it for null, while the
     * key, touch and motion handlers assume it was created.
     */
    protected UnityPlayer mUnityPlayer;
	
    /**
     * Each of the four SDK fields stays null when SDKCenter.hasThisSDK already reports that class.
     * The login, logout and switch notifiers call mAccount directly.
     */
    private Accounts mAccount = null;
    private U8Analytics mAnalytics = null;
    private U8Purchase mPurchase = null;
    private U8RemotePush mRemotePush = null;

    /**
     * Schedules a relaunch of the package's launch activity, then finishes and kills this process
     * so the next start is fresh. Delays under 200 ms are raised to 200: doRestart(50) fires at
     * now + 200 ms, while doRestart(1500) keeps 1500.
     */
    public void doRestart(int delayMillis) {
        if (delayMillis < 200)
            delayMillis = 200;

        Log.d(TAG, "========restart " + delayMillis);
        Intent mStartActivity = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, 0, mStartActivity, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager)this.getSystemService(Context.ALARM_SERVICE);
        // RTC counts wall-clock time, hence currentTimeMillis plus the delay. The alarm is held by
        // the system, so it still fires after the process kill just below.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delayMillis, mPendingIntent);
        this.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Copies logcat output into moreLog.txt in the app's external files directory on a background
     * thread. Any existing file is deleted first, so each call starts a fresh log, and the logcat
     * process of an earlier call is stopped. Only the exec call can throw here; failures inside
     * the thread are just logged.
     */
    public static void saveLogcatToFile(final Context context ) throws IOException {
        // Stops the earlier logcat process so repeated calls do not leave several readers
        // appending output.
        if (sLogcatProcess != null) {
            sLogcatProcess.destroy();
        }
        String cmds[] = new String[3];
        cmds[0] = "logcat";
        cmds[1] = "-s";
        cmds[2] = "adb logcat *";
        final Process process = Runtime.getRuntime().exec(cmds);
        sLogcatProcess = process;
        final InputStream inputStream = process.getInputStream();
        new Thread(){
            @Override
            public void run() {
                FileOutputStream fileOutputStream = null;
                try {
                    File file = new File(context.getExternalFilesDir("").getAbsolutePath() + "/moreLog.txt");
                    if( file.isFile() ){
                        file.delete();
                    }
                    file.exists();

                    fileOutputStream = new FileOutputStream(context.getExternalFilesDir("").getAbsolutePath() + "/moreLog.txt");
                    byte[] b = new byte[1024];
                    int j = 0;
                    // Each chunk of up to 1024 bytes is written and flushed at once, so the file
                    // stays current if the process dies. The loop ends only when logcat's output
                    // closes, for example when the process is destroyed.
                    while ((j = inputStream.read(b)) != -1) {
                        fileOutputStream.write(b, 0, j);
                        fileOutputStream.flush();
                    }
                } catch (Exception e) {
                    Log.d("writelog","read logcat process failed. message: " + e.getMessage());
                } finally {
                    if (null != fileOutputStream) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * From API 23 on, the runtime grant state decides.
     */
    protected boolean hasPermission(String permission)
    {
        // Below Android 6.0 we just return true
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || this.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reads the product code and key from ConfigManager's dynamic config and passes them
     * unchanged, even if null, to Sdk.init. onCreate calls it only after privacy consent is
     * recorded, either at once or from the dialog's success callback.
     */
    protected void initSdk()
    {
        String productKey = ConfigManager.getDynamicConfig(this.getApplicationContext(), "productkey");
        String productCode = ConfigManager.getDynamicConfig(this.getApplicationContext(), "productcode");
        // the product key is a secret and must not end up in the log
        Log.i(TAG, "=== productkey: " + (productKey == null ? "null" : "***"));
        Log.i(TAG, "=== productcode: " + productCode);

        Sdk.getInstance().init(this, productCode, productKey);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // A window feature must be requested before any content is set, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Whatever updateUnityCommandLineArguments returns replaces the unity extra before the
        // UnityPlayer is constructed.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        // print logcat to file
        try {
            // Capture starts before the SDKs initialise, so their startup logging lands in the
            // file. A failed exec is only logged.
            saveLogcatToFile(this);
        } catch (IOException e) {
            Log.i(TAG,e.getMessage());
        }
        // 以quickSDK的方式实现插件调用时的回调
        initQkNotifiers();

        try {
            mUnityPlayer = new UnityPlayer(this, this);
            // The boolean privace in the quick preferences records that the user accepted the
            // privacy dialog. It is read through UnityPlayer.currentActivity after the player is
            // constructed.
            final SharedPreferences sharedPref = UnityPlayer.currentActivity.getApplicationContext().getSharedPreferences("quick",Context.MODE_PRIVATE);
            boolean hasShowPrivace = sharedPref.getBoolean("privace", false);
            if (!hasShowPrivace) {
                // On first launch, Sdk.init waits for acceptance. If the user declines, the
                // activity finishes and initSdk is never called.
                Sdk.getInstance().showPrivace(this, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object... objects) {
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putBoolean("privace", true);
                        // commit writes synchronously, so the flag is saved before initSdk runs.
                        editor.commit();

                        initSdk();
                    }

                    @Override
                    public void onFailed(Object... objects) {
                        finish();
                    }
                });
            }else {
                initSdk();
            }

        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }

        // 记得添加下面这句代码
        Sdk.getInstance().onCreate(this);

        SDKCenter.setIsPortrait(false);
        Device.getInstance().setIngoreArm64(false);

        // 初始化 sdk 调用
        LibMain.initForUnity(savedInstanceState, this);

        // 初始化 账户 sdk
        if (!SDKCenter.hasThisSDK(Accounts.class.getName())) {
            mAccount = new Accounts();
            // 设置 默认 账户 sdk 实现
            SDKCenter.setDefaultAccountSDK(mAccount);
            // 设置配置信息
            SetConfigInfo();
        }
        // 初始化统计 sdk
        if (!SDKCenter.hasThisSDK(U8Analytics.class.getName())) {
            mAnalytics = new U8Analytics();
            // prepareSDK runs before registration, so the analytics SDK is prepared by the time
            // SDKCenter holds it.
            mAnalytics.prepareSDK();
            SDKCenter.addGameAnalyticSDK(mAnalytics);
        }

        // 初始化支付 sdk
        if (!SDKCenter.hasThisSDK(U8Purchase.class.getName())) {
            mPurchase = new U8Purchase();
            SDKCenter.setDefaultPurchaseSDK(mPurchase);
        }
        // 初始化推送 sdk
        if (!SDKCenter.hasThisSDK(U8RemotePush.class.getName())) {
            mRemotePush = new U8RemotePush();
            SDKCenter.setDefaultRemotePushSDK(mRemotePush);
        }

        // Runs after the default SDKs above are registered with SDKCenter.
        LibMain.onCreate(savedInstanceState, this);

        // The UnityPlayer view becomes the whole content and requests focus.
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
	}

    /**
     * Identity hook. Subclasses override it to change the Unity command-line string stored in the
     * intent.
     */
    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        return cmdLine;
    }

    @Override
    public void onUnityPlayerQuitted()
    {
    }

    @Override
    public void onUnityPlayerUnloaded()
    {
        // When Unity unloads, the task moves to the background instead of finishing, so the
        // activity stays alive.
        moveTaskToBack(true);
    }

    // 以quickSDK的方式实现插件调用时的回调
    protected void initQkNotifiers() {
        //初始化回调
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onFailed(String msg, String errMsg) {
                Toast.makeText(UnityPlayerActivity.this, "初始化失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {

            }

        });

        /**
         * SDK登陆回调
         */
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

            /**
             * 登陆失败回调: 登陆失败会回调此方法
             */
            @Override
            public void onFailed(final String msg, String errMsg) {

            }

            /**
             * 用户取消登陆回调
             */
            @Override
            public void onCancel() {

            }

            /**
             * 登陆成功回调: 登陆成功后会回调到此方法
             * @param userInfo 用户信息
             */
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The field is read when the notifier fires, not at registration, so it sees the
                // Accounts object created later in onCreate.
                mAccount.onLoginResult(userInfo);
            }
        });

        /**
         *  注销回调
         */
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            /**
             *  注销失败回调: 注销失败后会回调此方法
             */
            @Override
            public void onFailed(String msg, String errMsg) {
            }

            /**
             *  注销成功回调: 注销成功后会回调此方法
             */
            @Override
            public void onSuccess() {
                mAccount.onLogout();
            }
        });

        /**
         * 切换账户回调
         */
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                mAccount.onSwitchAccount(userInfo);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailed(String msg, String errMsg) {

            }
        });

        /**
         * 支付回调
         */
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onCancel(String cpOrderID) {

            }

            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {

            }

            @Override
            public void onFailed(String cpOrderID, String msg, String errMsg) {

            }
        });

        /**
         *  退出SDK回调
         */
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // finish goes through the override below, which also notifies LibMain, before the
                // process is killed.
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            @Override
            public void onFailed(String msg, String errMsg) {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // To support deep linking, we need to make sure that the client can get access to
        // the last sent intent. The clients access this through a JNI api that allows them
        // to get the intent set on launch. To update that after launch we have to manually
        // replace the intent with the one caught here.
        setIntent(intent);
        // setIntent comes first, so the stored intent is already the new one when Unity, LibMain
        // and the Sdk are told.
        if (mUnityPlayer != null)            mUnityPlayer.newIntent(intent);

        // 传递给 GAP
        LibMain.onNewIntent(intent);

        // 以quickSDK的方式实现插件调用时的回调
        //  记得添加这句代码
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onDestroy ()
    {
        // Unity is destroyed before super.onDestroy, while the activity is still intact.
        if (mUnityPlayer != null)
            mUnityPlayer.destroy();
        super.onDestroy();

        // 传递给 GAP
        LibMain.onDestroy(this);

        // 以quickSDK的方式实现插件调用时的回调
        //  记得添加这句代码
        Sdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onStop ()
    {
        super.onStop();

        // 传递给 GAP
        LibMain.onStop(this);

        // 以quickSDK的方式实现插件调用时的回调
        //  记得添加这句代码
        Sdk.getInstance().onStop(this);

        // Unity's pause and resume depend on window mode. If resizable windows are allowed, Unity
        // pauses on stop and resumes on start, so it keeps running while visible but unfocused.
        // Otherwise onPause and onResume handle it. The conditions are opposite, so each
        // transition happens exactly once.
        if (!MultiWindowSupport.getAllowResizableWindow(this))
            return;

        if (mUnityPlayer != null)
            mUnityPlayer.pause();
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // 传递给 GAP
        LibMain.onStart(this);

        // 以quickSDK的方式实现插件调用时的回调
        //  记得添加这句代码
        Sdk.getInstance().onStart(this);

        if (!MultiWindowSupport.getAllowResizableWindow(this))
            return;

        if (mUnityPlayer != null)
            mUnityPlayer.resume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // 传递给 GAP
        LibMain.onPause(this);

        // 以quickSDK的方式实现插件调用时的回调
        //  记得添加这句代码
        Sdk.getInstance().onPause(this);

        // This is the inverse of onStop: Unity pauses here only when resizable windows are not
        // allowed.
        if (MultiWindowSupport.getAllowResizableWindow(this))
            return;

        if (mUnityPlayer != null)
            mUnityPlayer.pause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // 传递给 GAP
        LibMain.onResume(this);

        // 以quickSDK的方式实现插件调用时的回调
        //  记得添加这句代码
        Sdk.getInstance().onResume(this);

        if (MultiWindowSupport.getAllowResizableWindow(this))
            return;

        if (mUnityPlayer != null)
            mUnityPlayer.resume();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();

        // 传递给 GAP
        LibMain.onRestart(this);

        // 以quickSDK的方式实现插件调用时的回调
        //  记得添加这句代码
        Sdk.getInstance().onRestart(this);
    }

    @Override
    public void finish()
    {
        super.finish();

        // 传递给 GAP
        LibMain.finish(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // 传递给 GAP
        LibMain.onActivityResult(requestCode, resultCode, data, this);

        // 以quickSDK的方式实现插件调用时的回调
        //  记得添加这句代码
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    private void onCustomBackPressed()
    {
        // Scripts receive the plain string onCustomBackPressed on GameApplication.OnUnityMessage,
        // the same channel the push token uses.
        UnityPlayer.UnitySendMessage("GameApplication", "OnUnityMessage", "onCustomBackPressed");
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        if (mUnityPlayer != null)
            mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the running-critical level is passed on. Milder or background trim levels leave
        // Unity untouched.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            if (mUnityPlayer != null)
                mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if (mUnityPlayer != null)
            mUnityPlayer.configurationChanged(newConfig);

        // 传递给 GAP
        LibMain.onConfigurationChanged(newConfig, this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (mUnityPlayer != null)
            mUnityPlayer.windowFocusChanged(hasFocus);

        // 传递给 GAP
        LibMain.onWindowFocusChanged(hasFocus, this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE events go only to Unity and skip both the back handling and super
        // dispatch.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        // Only the first down event of a back press notifies the Unity script and LibMain. Repeats
        // and the up event do not, and the event still continues to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0)
        {
            onCustomBackPressed();
            // 传递给 GAP
            LibMain.onBackPressed(this);
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Every key release is handed to Unity, and its result is reported as whether the event
        // was handled.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    public void InitalizeSdkInGameApp()
    {
    }

    /**
     * Reports every method name as supported.
     */
    public boolean IsSupportMethod(String methodName)
    {
        return true;
    }

    /**
     * Returns the lowercase language code of the primary locale. From API 24 that is the first
     * entry of the locale list; before that, the single locale field is used. English settings
     * give en.
     */
    public String getLang()
    {
        String lang;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lang = getResources().getConfiguration().getLocales().get(0).getLanguage().toLowerCase();
        }
        else {
            lang = getResources().getConfiguration().locale.getLanguage().toLowerCase();
        }
        return lang;
    }

    /**
     * Empty hook called from onCreate after the default Accounts SDK is set. Nothing is configured
     * unless a subclass overrides it.
     */
    protected void SetConfigInfo()
    {
    }
}
