/*
 * Base crash and bug reporting SDK whose hooks are empty here for subclasses to override. The
 * static uploadToBugReport wraps a reason string in an Exception and passes it to reportException
 * on every SDK in the map returned by SDKCenter.bugReport().
 */
package com.pelvotia.lib;

import java.util.HashMap;
import java.util.Iterator;

public class BugReportSDK extends ISDK {
    public String mAppKey;
    public String mAppId;

    public void setAppKey(String appKey) {
        this.mAppKey = appKey;
    }

    public void setAppId(String appId) {
        this.mAppId = appId;
    }


    public void prepare() {

    }

    public void setUserIdentifier(String identifier) {
    }

    public void setUserValue(String value, String key) {
    }

    public void setTag(int tag) {
    }

    public void reportExceptionWithCategory(int category, String name, String reason, String stackTrace, String extra, boolean crash) {
    }

    public void reportException(Throwable exception) {
    }

    /**
     * The new Exception records the stack at this call site. A null map skips reporting, and any
     * entry that is not a BugReportSDK makes the cast throw ClassCastException.
     */
    public static void uploadToBugReport(String reason) {
        Exception e = new Exception(reason);
        HashMap<String,ISDK> map = SDKCenter.bugReport();
        if(map != null) {
            Iterator iterator = map.keySet().iterator();
            while(iterator.hasNext()) {
                String k = (String)iterator.next();
                BugReportSDK sdk = (BugReportSDK)map.get(k);
                sdk.reportException(e);
            }
        }
    }
}
