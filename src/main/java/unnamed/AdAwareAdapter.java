/*
 * Adds an ad view slot to the item adapter; the screen sets the view and subclasses read it.
 */
package unnamed;

import android.view.View;

/**
 * An adapter that shows the ad view the screen gives it.
 */
public abstract class AdAwareAdapter extends BaseItemAdapter {

    private View adView;

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }
}
