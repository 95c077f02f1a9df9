/*
 * Customer service entry points built around one static instance set through
 * setDefaultCustomerService. Each static InGLThread method posts a Runnable to the game activity's
 * UI thread. When it runs, the Runnable calls the matching instance method on whatever instance is
 * current, so calls made with no instance set are silently dropped. The instance methods are empty
 * here for subclasses to override.
 */
package com.pelvotia.lib;

import java.util.HashMap;

public class CustomerService {
    /**
     * Read inside each posted Runnable, not when posting, so an instance set after a call is
     * posted but before it runs still receives that call.
     */
    protected static CustomerService sInstance;

    public static void setDefaultCustomerService(CustomerService sdk) {
        sInstance = sdk;
    }

    protected static void loginInGLThread(final HashMap<String, String> param) {
        LibMain.getsGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sInstance != null) {
                    sInstance.login(param);
                }
            }
        });
    }

    /**
     * The param map is accepted but not passed on, because logout takes no arguments;
     * reportIssueInGLThread and helpInGLThread do the same.
     */
    protected static void logoutInGLThread(final HashMap<String, String> param) {
        LibMain.getsGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sInstance != null) {
                    sInstance.logout();
                }
            }
        });
    }

    protected static void reportIssueInGLThread(final HashMap<String, String> param) {
        LibMain.getsGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sInstance != null) {
                    sInstance.reportIssue();
                }
            }
        });
    }

    protected static void helpInGLThread(final HashMap<String, String> param) {
        LibMain.getsGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sInstance != null) {
                    sInstance.help();
                }
            }
        });
    }

    protected static void faqSectionInGLThread(final HashMap<String, String> param) {
        LibMain.getsGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sInstance != null) {
                    sInstance.faqSection(param);
                }
            }
        });
    }

    protected static void singleFaqInGLThread(final HashMap<String, String> param) {
        LibMain.getsGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sInstance != null) {
                    sInstance.singleFaq(param);
                }
            }
        });
    }

    protected static void collectUserDataInGLThread(final HashMap<String, String> param) {
        LibMain.getsGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sInstance != null) {
                    sInstance.collectUserData(param);
                }
            }
        });
    }

    /**
     * The base handlers below do nothing, so the default instance only absorbs calls.
     */
    public void login(final HashMap<String, String> param) {

    }

    public void logout() {

    }

    public void reportIssue() {

    }

    public void help() {

    }

    public void faqSection(final HashMap<String, String> param) {

    }

    public void singleFaq(final HashMap<String, String> param) {

    }

    public void collectUserData(final HashMap<String, String> param) {

    }
}
