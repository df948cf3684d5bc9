/*
 * Drives an attribution tracking SDK from a remotely configured list of rules. It keeps a
 * first-launch date and online-time counters in MMKV, and fetches a buy channel and an event
 * config over HTTP on background threads. It reports an event to the Tracking SDK when a rule's
 * threshold is met. init stores the first launch date, restores the time totals, loads the cached
 * config while fetching a fresh one, and starts the SDK, which then fetches the buy channel. Time
 * rules are checked by a 5-second timer thread; ad and custom rules are checked from event and
 * trackEvent calls. tryReport keeps once-only state under the same 'reyun_' + event key that
 * filterEvents reads to drop rules that can no longer fire.
 */
package com.brilavan.track.reyun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.reyun.tracking.sdk.Tracking;
import com.brilavan.core.common.net.HttpClient;
import com.brilavan.core.common.net.HttpResponse;
import com.brilavan.core.common.utils.Base64Util;
import com.brilavan.core.common.utils.CommonUtils;
import com.brilavan.core.common.utils.DeviceUtil;
import com.brilavan.core.common.utils.LogUtil;
import com.brilavan.core.common.utils.MMKVUtils;
import com.brilavan.core.kinetic.api.CoreManager;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.track.BaseTJAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReYunAgent extends BaseTJAgent {
    /**
     * The three lists are filled by loadEventConfig and pruned by filterEvents. They are Vectors
     * because the timer thread reads timeEvents while filterEvents removes from it; the event
     * checks loop over a copy.
     */
    public final Vector<EventElement> adEvents = new Vector<>();
    public final Vector<EventElement> timeEvents = new Vector<>();
    public final Vector<EventElement> customerEvents = new Vector<>();

    /**
     * Cleared by onDestroy; the timer thread leaves its loop at its next check.
     */
    public boolean running = true;
    /**
     * The timer thread adds online time and checks time rules only while this is true; init,
     * onCreate and onResume set it, onPause clears it.
     */
    public boolean inForeground = false;
    public boolean sdkInitialized = false;
    /**
     * Online seconds for this process since init, for all time (persisted) and for the launch day
     * (persisted, grows only on the launch date).
     */
    public long sessionOnlineTime = 0;
    public long totalOnlineTime = 0;
    public long dayTotalOnlineTime = 0;
    /**
     * Start of the interval not yet counted; updateOnlineTime adds the seconds since this value
     * and moves it to now.
     */
    public long lastResumeTime = 0;
    /**
     * Counts fetchBuyChannel calls, including offline waits; the fifth call gives up and sets the
     * default buy channel.
     */
    public int buyChannelRetries;


    @Override
    public boolean init(Context context) {
        LogUtil.d("reyun_track", " init    ");
        // launch_date is written only on the first init ever, and isLaunchToday compares today
        // against it, so 'launch day' means the calendar day of first launch.
        String launchData = MMKVUtils.getString("launch_date", "");
        if (launchData.equals("")) {
            MMKVUtils.putString("launch_date", getTodayDate());
        }
        sessionOnlineTime = 0;
        totalOnlineTime = MMKVUtils.getLong("reyun_totalOnlineTime", 0);
        dayTotalOnlineTime = MMKVUtils.getLong("reyun_dayTotalOnlineTime", 0);
        // Time counting starts now; updateOnlineTime measures from this value.
        lastResumeTime = System.currentTimeMillis();
        inForeground = true;
        // fetchConfig loads the cached rules on this thread before returning, so they are in place
        // before the SDK starts; its network part runs on its own thread.
        fetchConfig();
        initSdk();
        Tracking.setDebugMode(true);
        return true;
    }

    public void initSdk() {
        // The flag lets reportEvent call this before every report without initializing twice;
        // filterEvents also reads it to drop launch rules.
        if (sdkInitialized) {
            return;
        }
        sdkInitialized = true;
        String appKey = CommonUtils.getMetaData(CoreManager.getInstance().getContext(), "ReYunAppKey");
        Tracking.initWithKeyAndChannelId(CoreManager.getInstance().getApplication(), appKey, Utils.getChannel());
        // 获取购买来源
        if (TextUtils.isEmpty(Utils.getBuyChannel())) {
            fetchBuyChannel();
        }
    }

    public void fetchBuyChannel() {
        // Each call spends one attempt, whether it waits for network or queries; once four
        // attempts are used, the default buy channel is set and retries stop.
        if (buyChannelRetries >= 4) {
            CoreManager.getInstance().setDefaultBuyChannel();
            return;
        }
        buyChannelRetries++;
        Thread thread;
        // Offline: the new thread waits 2 s and calls again, which spends another attempt.
        if (Utils.get_net_state() == 0) {
            thread = new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                        fetchBuyChannel();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
        } else {
            LogUtil.d("reyun_track", " getBuyChannel");
            thread = new Thread() {
                @Override
                public void run() {
                    String url = "";
                    JSONObject params = new JSONObject();
                    try {
                        // Both IMEI fields default to the single value from Utils; when the device
                        // reports two or more, the first two are sent instead.
                        ArrayList<String> imeis = DeviceUtil.getImeis(CoreManager.getInstance().getContext());
                        String firstImei = Utils.get_imei();
                        String secondImei = Utils.get_imei();
                        if (imeis.size() > 1) {
                            firstImei = imeis.get(0);
                            secondImei = imeis.get(1);
                        }

                        params.put("appid", Utils.get_appid());
                        params.put("idfa", "");
                        params.put("imei", firstImei);
                        params.put("imei2", secondImei);
                        params.put("oaid", Utils.get_oaid());
                        params.put("androidid", Utils.get_androidid());
                        params.put("os", "Android");
                        // The JSON parameters are sent Base64-encoded as one query value.
                        url = "https://attribution.example/query/channel/v1?value="
                            + Base64Util.encode(params.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtil.i("reyun_track", " url  = " + url);
                    HttpClient client = new HttpClient();
                    HttpResponse sr = client.get(url);
                    if (sr.getCode() == 200) {
                        try {
                            LogUtil.i("reyun_track", " body  = " + sr.getBody());
                            JSONObject jsonObject = new JSONObject(sr.getBody());
                            // The body's msg field is itself a JSON string that is parsed again.
                            // channel and campaginId are read from the inner object; a missing
                            // campaginId throws, is caught, and leaves the buy channel unset.
                            if (jsonObject.has("msg")) {
                                jsonObject = new JSONObject(jsonObject.getString("msg"));
                                if (jsonObject.has("channel")) {
                                    String buyChannel = jsonObject.getString("channel");
                                    String campaignId = jsonObject.getString("campaginId");
                                    CoreManager.getInstance().setBuyChannel(buyChannel, campaignId);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Any outcome that leaves the buy channel empty, including a non-200 reply,
                    // retries after 1 s until the attempt limit is reached.
                    if (TextUtils.isEmpty(Utils.getBuyChannel())) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        fetchBuyChannel();
                    }
                }
            };
        }
        thread.start();
    }

    public final String getTodayDate() {
        // The date is digits only, so the string equality in isLaunchToday is a calendar-day
        // comparison.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    public void checkCustomerEvents(String event, Map<String, String> map) {
        LogUtil.i("reyun_track", "checkCustomer     event = " + event);
        // The counter key uses the event name as given, while the rule match below ignores case.
        // So 'Level' and 'level' count separately but can fire the same rule.
        String varCustomerKey = "reyun_customer__" + event;
        int varCustomer = MMKVUtils.getInt(varCustomerKey, 0);
        varCustomer++;
        MMKVUtils.putInt(varCustomerKey, varCustomer);
        // Every rule whose action matches fires once the count reaches its times, and it is
        // offered again on each later call; the loop code in tryReport decides whether a repeat is
        // sent.
        for (EventElement customer : new ArrayList<>(customerEvents)) {
            if (customer.getAction().equalsIgnoreCase(event)) {
                if (varCustomer >= customer.getTimes()) {
                    tryReport(customer.getEvent(), customer.getLoop(), customer.getRate(), map);
                }
            }
        }

    }

    /**
     * Removes rules that can no longer report, using the same once-only counter that tryReport
     * sets. Loop 1 is dropped once counted or after the launch day, loop 2 once counted, and loop
     * 3 after the launch day; loop 4 is kept. Any rule with timeType 2 is also dropped after the
     * launch day.
     */
    public void filterEvents(Vector<EventElement> events) {
        Iterator<EventElement> iterator = events.iterator();
        while (iterator.hasNext()) {
            EventElement evt = iterator.next();
            String key = "reyun_" + evt.getEvent();
            // Launch rules are dropped once the SDK is up; reportEvent never sends launch anyway.
            if (evt.getEvent().equalsIgnoreCase("launch") && sdkInitialized) {
                iterator.remove();
                continue;
            }
            int value = MMKVUtils.getInt(key, 0);
            boolean remove = false;
            if (evt.getLoop() == 1) {
                if (value > 0 || !isLaunchToday()) {
                    remove = true;
                }
            } else if (evt.getLoop() == 2) {
                if (value > 0) {
                    remove = true;
                }
            } else if (evt.getLoop() == 3) {
                if (!isLaunchToday()) {
                    remove = true;
                }
            }
            if (evt.getTimeType() == 2) {
                if (!isLaunchToday()) {
                    remove = true;
                }
            }
            if (remove) {
                iterator.remove();
            }
        }
    }

    public void startTimerThread() {
        new Thread() {
            @Override
            public void run() {
                // The loop ends when onDestroy clears running or when filtering has emptied
                // timeEvents.
                while (running && timeEvents.size() > 0) {
                    if (inForeground) {
                        // Time is counted only in the foreground. onPause has already added the
                        // last foreground interval, and onResume restarts the clock, so background
                        // time is skipped.
                        updateOnlineTime();
                        checkTimeEvents();
                    }
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    public void loadEventConfig(String cfg) {
        if (TextUtils.isEmpty(cfg)) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(cfg);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    if (jsonObject != null) {
                        EventElement eventElement = new EventElement();
                        eventElement.parse(jsonObject);
                        // Rules named launch are skipped here. eventType picks the list: 1 time, 4
                        // custom, 2 and 3 ad; any other type is dropped.
                        if (eventElement.getEvent().equals("launch")) {
                            continue;
                        }
                        if (eventElement.getEventType() == 1) {
                            timeEvents.add(eventElement);
                        } else if (eventElement.getEventType() == 4) {
                            customerEvents.add(eventElement);
                        } else if (eventElement.getEventType() == 2
                            || eventElement.getEventType() == 3) {
                            adEvents.add(eventElement);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Filtering also runs if parsing failed part-way, and it keeps the rules that were already
        // added.
        filterEvents(timeEvents);
        filterEvents(customerEvents);
        filterEvents(adEvents);
        // Each call that leaves time rules in the list starts another timer thread.
        if (timeEvents.size() > 0) {
            startTimerThread();
        }
    }

    public void onAdEvent(Map<String, String> map) {
        if (map == null) {
            return;
        }
        int adType = -1;
        // The substring checks run in this order and the first match wins. For example,
        // 'plaque_video' maps to 2, and 'minivideo' skips the video branch and lands on 6.
        String type = map.get("ad_type").toLowerCase();
        if (type.contains("plaque")) {
            adType = 2;
        } else if (type.contains("splash")) {
            adType = 3;
        } else if (type.contains("banner")) {
            adType = 4;
        } else if (type.contains("video") && !type.contains("minivideo")) {
            adType = 1;
        } else if (type.contains("msg") || type.contains("yuans")) {
            adType = 5;
        } else if (type.contains("icon") || type.contains("minivideo")) {
            adType = 6;
        }
        if (adType == -1) {
            LogUtil.e("reyun_track", "adType is error ,type is " + type);
        } else {
            LogUtil.i("reyun_track", "checkAD     map = " + map.toString());

            // A persisted show count per ad type, shared by all eventType 3 rules of that type.
            String varAdNKey = "reyun_wb_ad_type_" + adType;
            int varAd = MMKVUtils.getInt(varAdNKey, 0);
            varAd++;
            MMKVUtils.putInt(varAdNKey, varAd);
            for (EventElement ad : new ArrayList<>(adEvents)) {
                if (adType == ad.getAdType()) {
                    if (ad.getEventType() == 2) {
                        // eventType 2 rules need an ecpm value in the map; an event without one is
                        // ignored by these rules, and a non-numeric one throws and is swallowed
                        // below.
                        if (map.containsKey("ecpm")) {
                            try {
                                String ecpmKey = "reyun_" + ad.getEvent() + "_ecpm";
                                String countsKey = "reyun_" + ad.getEvent() + "_counts";
                                int totalEcpm = MMKVUtils.getInt(ecpmKey, 0) + Integer.parseInt(map.get("ecpm"));
                                int countsEcpm = MMKVUtils.getInt(countsKey, 0) + 1;
                                LogUtil.i("reyun_track", "checkAD     totalEcpm = " + totalEcpm + " totalCounts = " + countsEcpm + " times = " + ad.getTimes());
                                MMKVUtils.putInt(ecpmKey, totalEcpm);
                                MMKVUtils.putInt(countsKey, countsEcpm);
                                // The persisted ecpm sum is divided by the rule's times, not by
                                // the count seen, using integer division. Example: times 3,
                                // ecpmValue 50 and ecpm values 40, 60, 80 give sums 40, 100, 180
                                // and quotients 13, 33, 60. Both ecpmType 1 (count equal to 3) and
                                // 0 (count up to 3) therefore report only on the third event.
                                if (totalEcpm / ad.getTimes() >= ad.getEcpmValue()) {
                                    if (ad.getEcpmType() == 1) {
                                        if (countsEcpm == ad.getTimes()) {
                                            tryReport(ad.getEvent(), ad.getLoop(), ad.getRate(), map);
                                        }
                                    } else if (ad.getEcpmType() == 0) {
                                        if (countsEcpm <= ad.getTimes()) {
                                            tryReport(ad.getEvent(), ad.getLoop(), ad.getRate(), map);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    } else if (ad.getEventType() == 3) {
                        // Once the per-type count reaches times, every further show fires; the
                        // loop code in tryReport governs repeats.
                        if (varAd >= ad.getTimes()) {
                            tryReport(ad.getEvent(), ad.getLoop(), ad.getRate(), map);
                        }
                    }
                }
            }
        }
    }

    /**
     * rate is a percent sample: 0 or below, or 100 or above, always sends. Rate 30 sends when a
     * random 0–100 draw is at most 30, about 30% of the time.
     */
    public void tryReport(String event, int loop, int rate, Map<String, String> map) {
        LogUtil.i("reyun_track", "checkLoop     event =  " + event);
        String key = "reyun_" + event;
        int value = MMKVUtils.getInt(key, 0);
        // 4: 每次上报; 3: 仅首日每次上报; 1: 仅首日上报一次; 2: 仅上报一次
        if (loop == 4) {
            if (rate <= 0 || rate >= 100 || (Math.random() * 100 <= rate)) {
                reportEvent(event, map);
            }
        } else if (loop == 3) {
            if (isLaunchToday()) {
                if (rate <= 0 || rate >= 100 || (Math.random() * 100 <= rate)) {
                    reportEvent(event, map);
                }
            }
        } else if (loop == 1) {
            // For loops 1 and 2 the counter advances even when the sample rejects the report, so a
            // sampled-out once-only event is never tried again, and the next filterEvents drops
            // its rule.
            if (value == 0 && isLaunchToday()) {
                if (rate <= 0 || rate >= 100 || (Math.random() * 100 <= rate)) {
                    reportEvent(event, map);
                }
                value++;
                MMKVUtils.putInt(key, value);
            }
        } else if (loop == 2) {
            if (value == 0) {
                if (rate <= 0 || rate >= 100 || (Math.random() * 100 <= rate)) {
                    reportEvent(event, map);
                }
                value++;
                MMKVUtils.putInt(key, value);
            }
        }
    }

    public void reportEvent(String event, Map<String, String> map) {
        LogUtil.d("reyun_track", " report  event = " + event + "  , map = " + ((map != null) ? map.toString() : "null"));
        // Makes sure the SDK is initialized before sending. register sends the uuid as the account
        // id, and launch is never sent.
        initSdk();
        if (event.equalsIgnoreCase("register")) {
            String id = Utils.get_uuid();
            Tracking.setRegisterWithAccountID(id);
        } else if (!event.equalsIgnoreCase("launch")) {
            Tracking.setEvent(event, map);
        }
    }

    public void fetchConfig() {
        // The cache is read once. The thread uses this captured value to decide whether to wait
        // when offline and whether to load the fresh config.
        String cfg = MMKVUtils.getString("reyun_dn_cfg", "");
        new Thread() {
            @Override
            public void run() {
                // Offline with a cache, there is nothing to do, because the cached rules are
                // loaded below. Offline without one, fetchConfig runs again after 30 s and starts
                // a new thread.
                if (Utils.get_net_state() == 0) {
                    if (!TextUtils.isEmpty(cfg)) {
                        return;
                    }
                    try {
                        Thread.sleep(30000);
                        fetchConfig();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The config request needs buy_id. With network but no buy channel, this
                    // thread checks again every 1.5 s, without loading the cached config again.
                    if (TextUtils.isEmpty(Utils.getBuyChannel())) {
                        try {
                            Thread.sleep(1500);
                            run();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        final int maxFetch = 3;
                        String url = "";
                        JSONObject params = new JSONObject();
                        try {
                            params.put("appid", Utils.get_appid());
                            params.put("pid", Utils.get_prjid());
                            params.put("cha", Utils.getSubChannel());
                            params.put("buy_id", Utils.getBuyChannel());
                            params.put("buy_act", Utils.getBuyChannel2());
                            url = "https://config.example/v2/reyunCfg?value=" + Base64Util.encode(params.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.isEmpty(url)) return;
                        int reTry = maxFetch;
                        // Makes up to three GETs. The first 200 ends the loop even if its body
                        // can't be parsed, and three failures leave the cache unchanged.
                        while (reTry > 0) {
                            HttpClient client = new HttpClient();
                            HttpResponse sr = client.get(url);
                            if (sr.getCode() == 200) {
                                try {
                                    LogUtil.i("reyun_track", " body  = " + sr.getBody());
                                    JSONObject jsonObject = new JSONObject(sr.getBody());
                                    if (jsonObject.has("data")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        if (jsonArray.length() > 0) {
                                            // A non-empty data array replaces the cache. It is
                                            // loaded into the lists now only if there was no cache
                                            // at start; otherwise it takes effect when fetchConfig
                                            // next runs.
                                            MMKVUtils.putString("reyun_dn_cfg", jsonArray.toString());
                                            if (TextUtils.isEmpty(cfg)) {
                                                loadEventConfig(jsonArray.toString());
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                            reTry--;
                        }
                    }

                }


            }
        }.start();
        // Runs on the calling thread, usually before the fetch finishes; with an empty cache it
        // returns at once.
        loadEventConfig(cfg);
    }

    @Override
    public void onPause(Activity activity) {
        // Counting before clearing inForeground closes the foreground interval.
        updateOnlineTime();
        inForeground = false;
    }

    /**
     * Synchronized because the timer thread and onPause both call it. Only whole seconds are
     * counted: if lastResumeTime is 7.4 s ago, 7 s are added, and the 0.4 s is dropped when
     * lastResumeTime moves to now.
     */
    public synchronized void updateOnlineTime() {
        long elapsed = (System.currentTimeMillis() - lastResumeTime) / 1000;
        if (elapsed > 0) {
            sessionOnlineTime += elapsed;
            totalOnlineTime += elapsed;
            MMKVUtils.putLong("reyun_totalOnlineTime", totalOnlineTime);
            // After the launch day the daily total stays frozen.
            if (isLaunchToday()) {
                dayTotalOnlineTime += elapsed;
                MMKVUtils.putLong("reyun_dayTotalOnlineTime", dayTotalOnlineTime);
            }
        }
        lastResumeTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {

    }

    @Override
    public void onResume(Activity activity) {
        // Restarting the clock here means the time spent paused is never counted.
        lastResumeTime = System.currentTimeMillis();
        inForeground = true;
    }

    @Override
    public void onCreate(Activity activity) {
        inForeground = true;
    }

    @Override
    public void onDestroy(Activity activity) {
        // Ends the timer thread at its next loop check, then shuts down the SDK.
        running = false;
        Tracking.exitSdk();
    }

    public void checkTimeEvents() {
        LogUtil.e("reyun_track", "checkOnlineTimeEvents     timeEvents.size =  " + timeEvents.size());
        for (EventElement timeEvent : new ArrayList<>(timeEvents)) {
            // times is compared in seconds; for example, 600 with timeType 3 fires once this run
            // has counted 600 s in the foreground.
            int times = timeEvent.getTimes();
            int timeType = timeEvent.getTimeType();
            LogUtil.i("reyun_track", "checkOnlineTimeEvents   times = " + times + "  , timeType = " + timeType);
            LogUtil.i("reyun_track", "checkOnlineTimeEvents   onLineTime = " + sessionOnlineTime + "  , dayTotalOnlineTime = " + dayTotalOnlineTime + "  , totalOnlineTime = " + totalOnlineTime);
            // 1: 累计在线时长; 2: 首日在线时长; 3: 本次在线时长
            if ((timeType == 1 && totalOnlineTime >= times)
                || (timeType == 2 && isLaunchToday() && dayTotalOnlineTime >= times)
                || (timeType == 3 && sessionOnlineTime >= times)) {
                // No map is passed, so time events are sent without attributes.
                tryReport(timeEvent.getEvent(), timeEvent.getLoop(), timeEvent.getRate(), null);
            }
        }
        // Filtering again after reports drops once-only rules that just fired; this shrinks the
        // list and can end the timer thread.
        if (sdkInitialized) {
            filterEvents(timeEvents);
        }
    }

    public boolean isLaunchToday() {
        String today = getTodayDate();
        // A missing launch_date compares as empty, so it never equals today.
        if (MMKVUtils.getString("launch_date", "").equals(today)) {
            return true;
        }
        return false;
    }

    @Override
    public void pay(double cunsumeAmount, String reason, int type, double fee, int rate) {
        // The order id is the current time in milliseconds plus a fixed offset. The amount is sent
        // in CNY as a float, and the other arguments are not used.
        long currentTimeMillis = System.currentTimeMillis() + 455;
        Tracking.setPayment(String.valueOf(currentTimeMillis), "", "CNY",
            (float) cunsumeAmount);
    }

    @Override
    public void event(Context context, String eventId) {

    }

    @Override
    public void event(Context context, String eventId, String label) {

    }

    @Override
    public void event(Context context, String eventId, HashMap<String, String> attributes) {
        // Only the dnwx_ad id with attributes reaches the ad rules; other ids are ignored here.
        if (eventId.equals("dnwx_ad") && attributes != null) {
            LogUtil.i("reyun_track", "event     eventId = " + eventId);
            onAdEvent(attributes);
        }
    }

    @Override
    public void trackEvent(Context context, String eventId, HashMap<String, String> attributes) {
        LogUtil.i("reyun_track", "trackEvent = " + eventId);
        // Every tracked event increments its own counter and is matched against the custom rules.
        checkCustomerEvents(eventId, attributes);
    }


    @Override
    public void pay(double cunsumeAmount, double fee, int rate) {
        // Sends the same payment report as the other pay overload.
        long currentTimeMillis = System.currentTimeMillis() + 455;
        Tracking.setPayment(String.valueOf(currentTimeMillis), "", "CNY",
            (float) cunsumeAmount);
    }
}
