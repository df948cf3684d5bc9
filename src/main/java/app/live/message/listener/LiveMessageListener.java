/*
 * Defines the listener for a live-stream message connection. The interface itself requires only
 * onOpen and onClose. Its nested adapter adds an empty method for each protocol message type and
 * for several lifecycle and time events, so a subclass overrides only the ones it needs.
 */
package app.live.message.listener;

import com.kuaishou.livestream.message.nano.LiveFansGroupMessages;
import com.kuaishou.livestream.message.nano.LiveStreamMessages;

public interface LiveMessageListener{
    void onOpen();

    void onClose();

    /**
     * Every method here is an empty no-op. Apart from onOpen and onClose, none of them belongs to
     * the interface, so a caller must hold an adapter reference to invoke them.
     */
    class LiveMessageListenerAdapter implements LiveMessageListener {
        /**
         * Each message hook receives the decoded protocol object for one push type. The parameter
         * type alone tells the hooks apart.
         */
        public void onAddToMusicStation(LiveStreamMessages.SCLiveStreamAddToMusicStation message) {
        }

        public void onAssistantStatus(LiveStreamMessages.SCAssistantStatus message) {
        }

        public void onAuthorPause(LiveStreamMessages.SCAuthorPause message) {
        }

        public void onAuthorPushTrafficZero(LiveStreamMessages.SCAuthorPushTrafficZero message) {
        }

        public void onAuthorResume(LiveStreamMessages.SCAuthorResume message) {
        }

        /**
         * This and onOpen are the only methods that implement the interface; the rest are declared
         * by the adapter alone.
         */
        @Override
        public void onClose() {
        }

        public void onCurrentArrowRedPackFeed(LiveStreamMessages.SCCurrentArrowRedPackFeed message) {
        }

        public void onCurrentRedPackFeed(LiveStreamMessages.SCCurrentRedPackFeed message) {
        }

        /**
         * onEmpty, onError, onReady, onStart and onStop take no payload, so a subclass learns only
         * that the event happened.
         */
        public void onEmpty() {
        }

        public void onEnterRoomAck(LiveStreamMessages.SCEnterRoomAck message) {
        }

        public void onError() {
        }

        /**
         * This is the only hook whose parameter comes from the fans-group message class rather
         * than the stream message class.
         */
        public void onFansGroupStatusChanged(LiveFansGroupMessages.SCLiveFansGroupStatusChanged message) {
        }

        public void onFeedPush(LiveStreamMessages.SCFeedPush message) {
        }

        public void onLiveChatCall(LiveStreamMessages.SCLiveChatCall message) {
        }

        public void onLiveChatCallAccepted(LiveStreamMessages.SCLiveChatCallAccepted message) {
        }

        public void onLiveChatCallRejected(LiveStreamMessages.SCLiveChatCallRejected message) {
        }

        public void onLiveChatGuestEndCall(LiveStreamMessages.SCLiveChatGuestEndCall message) {
        }

        public void onLiveChatReady(LiveStreamMessages.SCLiveChatReady message) {
        }

        public void onLiveDistrictRankClosed(LiveStreamMessages.SCLiveDistrictRankClosed message) {
        }

        public void onLiveDistrictRankInfo(LiveStreamMessages.SCLiveDistrictRankInfo message) {
        }

        public void onLiveFansTopClosed(LiveStreamMessages.SCLiveFansTopClosed message) {
        }

        public void onLiveFansTopOpened(LiveStreamMessages.SCLiveFansTopOpened message) {
        }

        public void onLiveWatchingList(LiveStreamMessages.SCLiveWatchingList message) {
        }

        @Override
        public void onOpen() {
        }

        public void onReady() {
        }

        public void onRemoveFromMusicStation(LiveStreamMessages.SCLiveStreamRemoveFromMusicStation message) {
        }

        public void onStart() {
        }

        public void onStop() {
        }

        public void onSuspectedViolation(LiveStreamMessages.SCSuspectedViolation message) {
        }

        /**
         * Receives a bare long with no name attached. Use onNamedTime when the value has to be
         * told apart by name.
         */
        public void onTime(long time) {
        }

        public void onVoipSignal(LiveStreamMessages.SCVoipSignal message) {
        }

        public void onWishListClosed(LiveStreamMessages.SCWishListClosed message) {
        }

        public void onWishListOpened(LiveStreamMessages.SCWishListOpened message) {
        }

        public void onNamedTime(String name, long time){}
    }
}
