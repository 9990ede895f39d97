/*
 * Wraps another INativeAdRender and puts a UMNativeLayout around its ad container, forwarding
 * every other call to the wrapped renderer. The constructor rearranges the views once. After that
 * getAdContainer hands out the wrapper layout, so code that adds or measures the container works
 * with the UMNativeLayout, while the title, image and button views still come from the delegate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.umeng.union.widget.UMNativeLayout;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;

public class NativeAdWrapper implements INativeAdRender {

    protected final INativeAdRender renderDelegate;
    protected final UMNativeLayout umLayout;

    /**
     * The delegate's container is read once and must be non-null, since its context is used to
     * create the wrapper layout.
     */
    public NativeAdWrapper(INativeAdRender renderDelegate) {
        this.renderDelegate = renderDelegate;
        ViewGroup rootView = renderDelegate.getAdContainer();

        umLayout = new UMNativeLayout(rootView.getContext());

        // 用UMNativeLayout替换原容器在父控件中的位置，再把原容器放进UMNativeLayout
        if (rootView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            int index = viewGroup.indexOfChild(rootView);
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            viewGroup.removeView(rootView);
            viewGroup.addView(umLayout, index, layoutParams);
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Runs in both cases; a container with no parent is simply wrapped, and whoever attaches
        // it later must attach getAdContainer instead.
        umLayout.addView(rootView);
    }

    @NonNull
    @Override
    public View getClickView() {
        return renderDelegate.getClickView();
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        renderDelegate.setDisplayMarquee(displayMarquee);
    }

    @Override
    public ImageView getIconIV() {
        return renderDelegate.getIconIV();
    }

    @Override
    public TextView getAdTitleTV() {
        return renderDelegate.getAdTitleTV();
    }

    @Override
    public TextView getDesTV() {
        return renderDelegate.getDesTV();
    }

    @Override
    public ImageView getBannerIV() {
        return renderDelegate.getBannerIV();
    }

    @Override
    public TextView getBtnTV() {
        return renderDelegate.getBtnTV();
    }

    @Override
    public View getCloseBtn() {
        return renderDelegate.getCloseBtn();
    }

    @Override
    public ImageView getAdTagIV() {
        return renderDelegate.getAdTagIV();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return renderDelegate.getBannerContainer();
    }

    /**
     * Still the delegate's value, even though getAdContainer now returns the wrapper.
     */
    @Override
    public int getAdContainerLayout() {
        return renderDelegate.getAdContainerLayout();
    }

    /**
     * Unchecked cast: T must be a type UMNativeLayout satisfies, such as ViewGroup, or the caller
     * gets a ClassCastException.
     */
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        return (T) umLayout;
    }

    @Override
    public void setEnableDownloadGuide(boolean enableDownloadGuide) {
        renderDelegate.setEnableDownloadGuide(enableDownloadGuide);
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        renderDelegate.setNativeDate(nativeAd);
    }

    @Override
    public Context getContext() {
        return renderDelegate.getContext();
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        renderDelegate.setWrapHeight(wrapHeight);
    }
}
