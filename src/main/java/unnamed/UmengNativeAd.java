/*
 * Adapts a UMNativeAD to the NativeAd base: title, description, icon and image come from the
 * wrapped object, and doRegister binds it to the layout and forwards its exposure, click and error
 * events to the base's notify methods. Failures, whether reported by the UM object or found during
 * registration, go both to adErrorHandler and to notifyAdShowFailed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.union.UMNativeAD;
import com.umeng.union.widget.UMNativeLayout;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.umengcore.R;

import java.util.ArrayList;
import java.util.List;

public class UmengNativeAd extends NativeAd<UMNativeAD> {

    private AdErrorHandler adErrorHandler;

    public UmengNativeAd(AdErrorHandler handler, UMNativeAD nativeADApi, @Nullable IAdListener adListener) {
        super(nativeADApi, adListener);
        this.adErrorHandler = handler;
        setAdListener(adListener);
    }

    @Override
    public void doRegister(@Nullable ViewGroup container, @NonNull View view) {
        // Binding needs the render's ad container to sit directly inside a UMNativeLayout; any
        // other parent, or none, takes the failure branch.
        ViewParent parent = render.getAdContainer().getParent();
        UMNativeLayout layout = null;
        if (parent instanceof UMNativeLayout) {
            layout = (UMNativeLayout) parent;
        }

        if (layout != null) {
            List<View> views = new ArrayList<>();
            // Only the given view is handed to bindView in the view list.
            views.add(view);
            mNativeAdObj.setAdEventListener(new UMNativeAD.ADEventListener() {

                @Override
                public void onExposed() {
                    notifyAdShow();
                }

                @Override
                public void onClicked(View view) {
                    notifyAdClick();
                }

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    // One ErrorInfo with the UM code and message is shared by the handler and the
                    // show-failed notice.
                    ErrorInfo errorInfo = new ErrorInfo(code, message);
                    adErrorHandler.handleError(errorInfo);
                    notifyAdShowFailed(errorInfo);
                }
            });

            mNativeAdObj.bindView(layout.getContext(), layout, views);
        } else {
            // Code -1 is used for this locally detected failure.
            ErrorInfo errorInfo = new ErrorInfo(-1, StringHelper.getText(""));
            adErrorHandler.handleError(errorInfo);
            notifyAdShowFailed(errorInfo);
        }
    }

    @Override
    public String getSource() {
        return null;
    }

    @Override
    public String getSourceType() {
        return StringHelper.getText("");
    }

    @Override
    public View getAdvancedView() {
        return null;
    }

    @Override
    public boolean isIsApp() {
        return false;
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getContent();
    }

    @Override
    public String getBtnText() {
        // The button text is a fixed StringHelper string, not taken from the ad.
        return StringHelper.getText("");
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getIconUrl();
    }


    @Override
    public int getAdTag() {
        return R.drawable.sceneadsdk_umeng_ad_tag;
    }

    @Override
    public List<String> getImageUrlList() {
        List<String> imgList = new ArrayList<>();
        // Always a one-element list holding whatever getImageUrl returns, null included.
        imgList.add(mNativeAdObj.getImageUrl());
        return imgList;
    }

    @Override
    public void unRegisterView() {

    }

    public void destroyNativeAd() {
        // Guards against a null wrapped object before destroy.
        if (mNativeAdObj != null) {
            mNativeAdObj.destroy();
        }
    }
}
