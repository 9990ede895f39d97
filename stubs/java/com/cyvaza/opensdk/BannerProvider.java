// Stand-in for the H5 game SDK (com.cyvaza.opensdk): a game service that also gives a banner view for the game page
package com.cyvaza.opensdk;

import android.content.Context;
import android.view.View;

public interface BannerProvider {

    View createBanner(Context context);
}
