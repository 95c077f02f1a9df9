// Stand-in for QuickSDK's order entity (QuickSDK is not rebuilt): it keeps what the game set, in
// order, for the log.
package com.quicksdk.entity;

import java.util.LinkedHashMap;

public class OrderInfo {
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public void setCpOrderID(String v) { values.put("CpOrderID", v); }
    public void setGoodsName(String v) { values.put("GoodsName", v); }
    public void setCount(int v) { values.put("Count", v); }
    public void setAmount(double v) { values.put("Amount", v); }
    public void setGoodsID(String v) { values.put("GoodsID", v); }
    public void setGoodsDesc(String v) { values.put("GoodsDesc", v); }
    public void setPrice(double v) { values.put("Price", v); }
    public void setExtrasParams(String v) { values.put("ExtrasParams", v); }

    public String getCpOrderID() {
        return (String) values.get("CpOrderID");
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
