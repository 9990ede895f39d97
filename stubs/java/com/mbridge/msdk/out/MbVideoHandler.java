// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): what its interstitial video and reward video placeholder ads share; the "video" ends at once.
package com.mbridge.msdk.out;

public abstract class MbVideoHandler<L extends MbVideoHandler.VideoListener> {

    /** The events that the interstitial video and reward video listeners share. */
    public interface VideoListener {
        void onAdShow(MBridgeIds ids);

        void onShowFail(MBridgeIds ids, String msg);

        void onAdClose(MBridgeIds ids, RewardInfo rewardInfo);

        void onVideoComplete(MBridgeIds ids);

        void onEndcardShow(MBridgeIds ids);

        void onLoadSuccess(MBridgeIds ids);

        void onVideoLoadSuccess(MBridgeIds ids);

        void onVideoLoadFail(MBridgeIds ids, String msg);

        void onVideoAdClicked(MBridgeIds ids);
    }

    protected final MBridgeIds ids;
    private final String unitId;
    protected L listener;
    protected boolean ready;

    protected MbVideoHandler(String placementId, String unitId) {
        this.ids = new MBridgeIds(placementId, unitId);
        this.unitId = unitId;
    }

    public void load() {
        MbPlaceholder.post(() -> {
            if (listener == null) {
                return;
            }
            String error = MbPlaceholder.checkIds(null, unitId);
            if (error != null) {
                listener.onVideoLoadFail(ids, error);
                return;
            }
            ready = true;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    /** Plays the placeholder video for the listener (which is set). */
    protected void play() {
        ready = false;
        boolean[] complete = new boolean[1];
        boolean shown = MbPlaceholder.playVideo(new MbPlaceholder.VideoEvents() {
            @Override
            public void onShow() {
                listener.onAdShow(ids);
            }

            @Override
            public void onClick() {
                listener.onVideoAdClicked(ids);
            }

            @Override
            public void onComplete() {
                complete[0] = true;
                listener.onVideoComplete(ids);
            }

            @Override
            public void onClose() {
                onClosed(new RewardInfo(complete[0]));
            }
        });
        if (!shown) {
            listener.onShowFail(ids, "no activity");
        }
    }

    /** The ad was closed; the reward info tells whether the video reached its end. */
    protected void onClosed(RewardInfo info) {
        listener.onAdClose(ids, info);
    }
}
