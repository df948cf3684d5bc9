/*
 * Holds one parsed rule: parse copies the ten fields from a JSON object, and the getters return
 * them unchanged.
 */
package com.brilavan.track.reyun;

import org.json.JSONObject;

/**
 * One rule of the reyunCfg config: which event to send (event) when what happens (action,
 * eventType, times...). Missing keys read as "" or 0.
 */
public class EventElement {
    private String event = "";
    private String action = "";
    private int times;
    private int loop;
    private int rate;
    private int eventType;
    private int timeType;
    private int adType;
    private int ecpmType;
    private int ecpmValue;

    public void parse(JSONObject json) {
        // Every field is overwritten on each call, so parsing a second object replaces all values
        // rather than merging them.
        event = json.optString("event");
        action = json.optString("action");
        // optInt also converts numeric strings such as "3" and truncates decimals, so 2.7 becomes
        // 2; any other value gives 0.
        times = json.optInt("times");
        loop = json.optInt("loop");
        rate = json.optInt("rate");
        eventType = json.optInt("eventType");
        timeType = json.optInt("timeType");
        adType = json.optInt("adType");
        ecpmType = json.optInt("ecpmType");
        ecpmValue = json.optInt("ecpmValue");
    }

    public String getEvent() { return event; }
    public String getAction() { return action; }
    public int getTimes() { return times; }
    public int getLoop() { return loop; }
    public int getRate() { return rate; }
    public int getEventType() { return eventType; }
    public int getTimeType() { return timeType; }
    public int getAdType() { return adType; }
    public int getEcpmType() { return ecpmType; }
    public int getEcpmValue() { return ecpmValue; }
}
