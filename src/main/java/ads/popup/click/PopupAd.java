package ads.popup.click;

import android.view.View;

public class PopupAd extends BasePopup<PopupAd>{
    public ClickListener clickListener;

    public static PopupAd create() {

        return new PopupAd();
    }

    @Override
    public void initPopupView() {

    }

    /**
     * Returns this so creation and listener setup can be chained after create().
     */
    public PopupAd setClickListener(ClickListener adListener) {
        clickListener = adListener;
        return this;
    }

    @Override
    public void onBindContent(View view, PopupAd data) {
        // Without a listener (none set yet, or cleared with null) the content view is not passed on.
        if (clickListener != null) {
            clickListener.onViewCreated(view, data);
        }
    }

    public interface ClickListener {
        void onViewCreated(View view, PopupAd adInfo);
    }
}
