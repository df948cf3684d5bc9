package app.live.message.listener;

import com.kuaishou.livestream.message.nano.LiveFansGroupMessages;
import com.kuaishou.livestream.message.nano.LiveStreamMessages;

/**
 * Only onOpen and onClose are required of implementers. Every other event method exists only on
 * the nested adapter.
 */
public interface LiveMessageListener{
    void onOpen();

    void onClose();

    /**
     * Every method here has an empty body, so a subclass overrides only the events it cares about.
     * Apart from onOpen and onClose, none of these are declared on the interface, so callers must
     * hold the adapter type to reach them.
     */
    class LiveMessageListenerAdapter implements LiveMessageListener {
        public void onAddToMusicStation(LiveStreamMessages.SCLiveStreamAddToMusicStation scLiveStreamAddToMusicStation) {
        }

        public void onAssistantStatus(LiveStreamMessages.SCAssistantStatus sCAssistantStatus) {
        }

        public void onAuthorPause(LiveStreamMessages.SCAuthorPause sCAuthorPause) {
        }

        public void onAuthorPushTrafficZero(LiveStreamMessages.SCAuthorPushTrafficZero sCAuthorPushTrafficZero) {
        }

        public void onAuthorResume(LiveStreamMessages.SCAuthorResume sCAuthorResume) {
        }

        @Override
        public void onClose() {
        }

        public void onCurrentArrowRedPackFeed(LiveStreamMessages.SCCurrentArrowRedPackFeed sCCurrentArrowRedPackFeed) {
        }

        public void onCurrentRedPackFeed(LiveStreamMessages.SCCurrentRedPackFeed sCCurrentRedPackFeed) {
        }

        public void onEmpty() {
        }

        public void onEnterRoomAck(LiveStreamMessages.SCEnterRoomAck sCEnterRoomAck) {
        }

        public void onError() {
        }

        public void onFansGroupStatusChanged(LiveFansGroupMessages.SCLiveFansGroupStatusChanged sCLiveFansGroupStatusChanged) {
        }

        public void onFeedPush(LiveStreamMessages.SCFeedPush sCFeedPush) {
        }

        public void onLiveChatCall(LiveStreamMessages.SCLiveChatCall sCLiveChatCall) {
        }

        public void onLiveChatCallAccepted(LiveStreamMessages.SCLiveChatCallAccepted sCLiveChatCallAccepted) {
        }

        public void onLiveChatCallRejected(LiveStreamMessages.SCLiveChatCallRejected sCLiveChatCallRejected) {
        }

        public void onLiveChatGuestEndCall(LiveStreamMessages.SCLiveChatGuestEndCall sCLiveChatGuestEndCall) {
        }

        public void onLiveChatReady(LiveStreamMessages.SCLiveChatReady sCLiveChatReady) {
        }

        public void onLiveDistrictRankClosed(LiveStreamMessages.SCLiveDistrictRankClosed sCLiveDistrictRankClosed) {
        }

        public void onLiveDistrictRankInfo(LiveStreamMessages.SCLiveDistrictRankInfo sCLiveDistrictRankInfo) {
        }

        public void onLiveFansTopClosed(LiveStreamMessages.SCLiveFansTopClosed sCLiveFansTopClosed) {
        }

        public void onLiveFansTopOpened(LiveStreamMessages.SCLiveFansTopOpened sCLiveFansTopOpened) {
        }

        public void onLiveWatchingList(LiveStreamMessages.SCLiveWatchingList sCLiveWatchingList) {
        }

        @Override
        public void onOpen() {
        }

        public void onReady() {
        }

        public void onRemoveFromMusicStation(LiveStreamMessages.SCLiveStreamRemoveFromMusicStation sCLiveStreamRemoveFromMusicStation) {
        }

        public void onStart() {
        }

        public void onStop() {
        }

        public void onSuspectedViolation(LiveStreamMessages.SCSuspectedViolation sCSuspectedViolation) {
        }

        /**
         * The time value is passed through as received. Nothing in this class interprets or
         * range-checks it.
         */
        public void onTime(long time) {
        }

        public void onVoipSignal(LiveStreamMessages.SCVoipSignal sCVoipSignal) {
        }

        public void onWishListClosed(LiveStreamMessages.SCWishListClosed sCWishListClosed) {
        }

        public void onWishListOpened(LiveStreamMessages.SCWishListOpened sCWishListOpened) {
        }

        /**
         * This only reports a time value together with a name. The adapter does nothing with
         * either argument.
         */
        public void onNamedTime(String name, long time){}
    }
}
