package ads.popup.click;

import android.view.View;

public class PopupAd extends BasePopup<PopupAd>{
    public ClickListener clickListener;

    public static PopupAd create() {

        return new PopupAd();
    }

    @Override
    public void onBind() {

    }

    /**
     * Returns this so creation and listener setup can be chained after create().
     */
    public PopupAd setClickListener(ClickListener adListener) {
        clickListener = adListener;
        return this;
    }

    @Override
    public void handleClick(View view, PopupAd data) {
        // Clicks before a listener is set, or after it is cleared with null, are dropped silently.
        if (clickListener != null) {
            clickListener.onClick(view, data);
        }
    }

    public interface ClickListener {
        void onClick(View view, PopupAd adInfo);
    }
}
