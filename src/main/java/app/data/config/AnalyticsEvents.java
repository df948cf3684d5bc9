/*
 * Gives each tracked user action its own no-argument method that passes a fixed key string to
 * StatsTracker.Companion.onEvent, so callers use the shared INSTANCE instead of writing keys
 * themselves. The class holds no state and no method calls another, so the methods can run in any
 * order and any number of times, and each call sends its key once. Keys are grouped by a screen or
 * feature prefix such as idiom, lottery, scratchcard or watch_video, and most end in show, click
 * or close.
 */
package app.data.config;

import app.shared.sdk.core.StatsTracker;

public final class AnalyticsEvents {

    /**
     * Shared instance for callers; the class declares no fields, so nothing carries over between
     * calls through it.
     */
    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    /**
     * The three B_popup keys keep the capital B; each key is sent exactly as written, so changing
     * its case sends a different key.
     */
    public final void logBPopupRewardPopupClose() {
        StatsTracker.Companion.onEvent("B_popup_reward_popup_close");
    }

    public final void logBPopupRewardPopupMoreCashClick() {
        StatsTracker.Companion.onEvent("B_popup_reward_popup_more_cash_click");
    }

    public final void logBPopupRewardPopupShow() {
        StatsTracker.Companion.onEvent("B_popup_reward_popup_show");
    }

    /**
     * The cashout popup reports its display, take button and close button under separate keys, and
     * these keys write buttonclose and buttontake as single words.
     */
    public final void logCashoutPopButtonCloseClick() {
        StatsTracker.Companion.onEvent("cashout_pop_buttonclose_click");
    }

    public final void logCashoutPopButtonTakeClick() {
        StatsTracker.Companion.onEvent("cashout_pop_buttontake_click");
    }

    public final void logCashoutPopShow() {
        StatsTracker.Companion.onEvent("cashout_pop_show");
    }

    /**
     * Video-ad shows are logged per source (dialog, icon, make_money, task, unlock) under separate
     * methods; each sends only its own key and never an _all key as well, so a caller that wants
     * both must make both calls.
     */
    public final void logDialogIdiomVideoAdShow() {
        StatsTracker.Companion.onEvent("dialog_idiom_videoad_show");
    }

    public final void logDialogLotteryVideoAdShow() {
        StatsTracker.Companion.onEvent("dialog_lottery_videoad_show");
    }

    public final void logGodWealthMoreRewardClick() {
        StatsTracker.Companion.onEvent("god_wealth_more_reward_click");
    }

    public final void logGodWealthMoreRewardClose() {
        StatsTracker.Companion.onEvent("god_wealth_more_reward_close");
    }

    public final void logGodWealthRewardShow() {
        StatsTracker.Companion.onEvent("god_wealth_reward_show");
    }

    public final void logIconLotteryVideoAdShow() {
        StatsTracker.Companion.onEvent("icon_lottery_videoad_show");
    }

    public final void logIdiomAdClick() {
        StatsTracker.Companion.onEvent("idiom_ad_click");
    }

    public final void logIdiomAdShow() {
        StatsTracker.Companion.onEvent("idiom_ad_show");
    }

    public final void logIdiomChoosewordClick() {
        StatsTracker.Companion.onEvent("idiom_chooseword_click");
    }

    /**
     * The _all keys are separate events. No code here derives them from the per-source calls, so
     * they count only what their own callers report.
     */
    public final void logIdiomMsgShowAll() {
        StatsTracker.Companion.onEvent("idiom_msg_show_all");
    }

    public final void logIdiomPoprightDouble() {
        StatsTracker.Companion.onEvent("idiom_popright_double");
    }

    public final void logIdiomPoprightShow() {
        StatsTracker.Companion.onEvent("idiom_popright_show");
    }

    public final void logIdiomPopwrongNext() {
        StatsTracker.Companion.onEvent("idiom_popwrong_next");
    }

    public final void logIdiomShow() {
        StatsTracker.Companion.onEvent("idiom_show");
    }

    public final void logIdiomTopbarBackhomeClick() {
        StatsTracker.Companion.onEvent("idiom_topbar_backhome_click");
    }

    public final void logIdiomVideoAdShowAll() {
        StatsTracker.Companion.onEvent("idiom_videoad_show_all");
    }

    /**
     * lottery_draw is its own key, separate from the draw5, draw15 and draw30 click keys, so an
     * action that should count under both needs two calls.
     */
    public final void logLotteryDraw() {
        StatsTracker.Companion.onEvent("lottery_draw");
    }

    /**
     * The draw count is part of the key, as in lottery_draw15_click. A new draw count therefore
     * needs a new method and key rather than a parameter.
     */
    public final void logLotteryDraw15Click() {
        StatsTracker.Companion.onEvent("lottery_draw15_click");
    }

    public final void logLotteryDraw30Click() {
        StatsTracker.Companion.onEvent("lottery_draw30_click");
    }

    public final void logLotteryDraw5Click() {
        StatsTracker.Companion.onEvent("lottery_draw5_click");
    }

    /**
     * The method name follows its key word for word, including the repeated click, so searching
     * for the key string finds its method.
     */
    public final void logLotteryGiftcoinAdClickClick() {
        StatsTracker.Companion.onEvent("lottery_giftcoin_ad_click_click");
    }

    public final void logLotteryGiftcoinAdShow() {
        StatsTracker.Companion.onEvent("lottery_giftcoin_ad_show");
    }

    public final void logLotteryGiftcoinShow() {
        StatsTracker.Companion.onEvent("lottery_giftcoin_show");
    }

    public final void logLotteryMsgShowAll() {
        StatsTracker.Companion.onEvent("lottery_msg_show_all");
    }

    /**
     * The red packet coin, small coin and gift coin flows each pair a show key with a key for the
     * action taken on that screen.
     */
    public final void logLotteryRedpacketcoinButtonOpenClick() {
        StatsTracker.Companion.onEvent("lottery_redpacketcoin_buttonopen_click");
    }

    public final void logLotteryRedpacketcoinShow() {
        StatsTracker.Companion.onEvent("lottery_redpacketcoin_show");
    }

    public final void logLotteryShow() {
        StatsTracker.Companion.onEvent("lottery_show");
    }

    public final void logLotterySmallcoinDoubleClick() {
        StatsTracker.Companion.onEvent("lottery_smallcoin_double_click");
    }

    public final void logLotterySmallcoinShow() {
        StatsTracker.Companion.onEvent("lottery_smallcoin_show");
    }

    public final void logLotteryTopbarBackhomeClick() {
        StatsTracker.Companion.onEvent("lottery_topbar_backhome_click");
    }

    public final void logLotteryVideoAdShow() {
        StatsTracker.Companion.onEvent("lottery_videoad_show");
    }

    public final void logLotteryVideoAdShowAll() {
        StatsTracker.Companion.onEvent("lottery_videoad_show_all");
    }

    /**
     * The lucky_redpackage, god_wealth and watch_video groups log reward display, close and
     * more-reward click under separate keys; watch_video also has a second reward_show,
     * reward_click and reward_close set.
     */
    public final void logLuckyRedpackageGetRewardClose() {
        StatsTracker.Companion.onEvent("lucky_redpackage_get_reward_close");
    }

    public final void logLuckyRedpackageGetRewardShow() {
        StatsTracker.Companion.onEvent("lucky_redpackage_get_reward_show");
    }

    public final void logLuckyRedpackageMoreRewardClick() {
        StatsTracker.Companion.onEvent("lucky_redpackage_more_reward_click");
    }

    public final void logMakeMoneyIdiomVideoAdShow() {
        StatsTracker.Companion.onEvent("make_money_idiom_videoad_show");
    }

    public final void logMakeMoneyLotteryVideoAdShow() {
        StatsTracker.Companion.onEvent("make_money_lottery_videoad_show");
    }

    public final void logMakeMoneyVideoAdShow() {
        StatsTracker.Companion.onEvent("make_money_videoad_show");
    }

    public final void logScratchcardClick() {
        StatsTracker.Companion.onEvent("scratchcard_click");
    }

    public final void logScratchcardShow() {
        StatsTracker.Companion.onEvent("scratchcard_show");
    }

    public final void logTaskIdiomVideoAdShow() {
        StatsTracker.Companion.onEvent("task_idiom_videoad_show");
    }

    public final void logTaskLotteryVideoAdShow() {
        StatsTracker.Companion.onEvent("task_lottery_videoad_show");
    }

    public final void logTaskVideoAdShow() {
        StatsTracker.Companion.onEvent("task_videoad_show");
    }

    /**
     * The unlock keys differ in form: idiom and scratchcard use vedio_ad while lottery uses
     * videoad. The strings are sent verbatim, so anything that matches these events must use each
     * spelling exactly as written.
     */
    public final void logUnlockIdiomVideoAdShow() {
        StatsTracker.Companion.onEvent("unlock_idiom_vedio_ad_show");
    }

    public final void logUnlockLotteryVideoAdShow() {
        StatsTracker.Companion.onEvent("unlock_lottery_videoad_show");
    }

    public final void logUnlockScratchcardVideoAdShow() {
        StatsTracker.Companion.onEvent("unlock_scratchcard_vedio_ad_show");
    }

    /**
     * The video-ad popup follows the same pattern as the cashout popup: a show key plus separate
     * keys for the get and close buttons.
     */
    public final void logVideoAdPopButtonCloseClick() {
        StatsTracker.Companion.onEvent("videoad_pop_buttonclose_click");
    }

    public final void logVideoAdPopButtonGetClick() {
        StatsTracker.Companion.onEvent("videoad_pop_buttonget_click");
    }

    public final void logVideoAdPopShow() {
        StatsTracker.Companion.onEvent("videoad_pop_show");
    }

    /**
     * videoad_show_all has no source prefix. Like the other _all keys, it is sent only when this
     * method itself is called.
     */
    public final void logVideoAdShowAll() {
        StatsTracker.Companion.onEvent("videoad_show_all");
    }

    public final void logWatchVideoGetRewardClose() {
        StatsTracker.Companion.onEvent("watch_video_get_reward_close");
    }

    public final void logWatchVideoGetRewardShow() {
        StatsTracker.Companion.onEvent("watch_video_get_reward_show");
    }

    public final void logWatchVideoMoreRewardClick() {
        StatsTracker.Companion.onEvent("watch_video_more_reward_click");
    }

    public final void logWatchVideoRewardClick() {
        StatsTracker.Companion.onEvent("watch_video_reward_click");
    }

    public final void logWatchVideoRewardClose() {
        StatsTracker.Companion.onEvent("watch_video_reward_close");
    }

    public final void logWatchVideoRewardShow() {
        StatsTracker.Companion.onEvent("watch_video_reward_show");
    }
}
