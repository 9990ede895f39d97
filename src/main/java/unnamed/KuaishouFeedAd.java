/*
 * Adapts a KsAdSDK feed ad to the AbstractAdSource lifecycle. loadAfterInit requests ads, keeps
 * the first one in feedAd, and forwards its click, show and dislike events to adListener. doShow,
 * which needs that successful load first, attaches the ad's view to the banner container. The
 * price moves in both directions: on load, the ad's eCPM divided by 100 becomes
 * curADSourceEcpmPrice, and on show it is multiplied by 100 again for setBidEcpm. When a load
 * fails, loadNext runs first and loadFailStat records the reason.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class KuaishouFeedAd extends AbstractAdSource {

	public KuaishouFeedAd(Context context,
                          AdSource adSourceParent,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener adListener,
                          AdWorkerParams adWorkerParams,
                          final String sourceId) {
		super(context, adSourceParent, positionConfigItem, adListener, adWorkerParams, sourceId);

	}

	@Override
	protected void doShow(final Activity activity) {
		if (feedAd == null){
			return;
		}

		if (activity == null){
			return;
		}

		// A feed view that already has a parent is skipped, because ViewGroup.addView throws when
		// a child is attached twice.
		if (feedAd.getFeedView(activity).getParent() != null ) {
			return;
		}
		if (params == null || params.getBannerContainer() == null) {
			return;
		}
		// The int cast truncates the scaled price: 12.34 gives 1234, and 12.349 also gives 1234.
		if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
			feedAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
		}
		params.getBannerContainer().addView(feedAd.getFeedView(activity));
	}

	/**
	 * Reads a private field declared on feedAd's runtime class, not on its superclasses. The
	 * caller receives the exception if feedAd is null or the field is absent.
	 */
	@Override
	protected Object getAdvertisersInformation() throws Throwable {
		Class<?> aClass = feedAd.getClass();
		Field declaredField = aClass.getDeclaredField(StringHelper.getText(""));
		declaredField.setAccessible(true);

		return ((AdInfo)declaredField.get(feedAd));
	}

	@Override
	protected void loadAfterInit() {
		KsAdSDK.getLoadManager().loadFeedAd(buildKsScene(), new KsLoadManager.FeedAdListener() {
			@Override
			public void onError(int i, String s) {
				// loadNext is called before the failure is recorded, so the fallback source starts
				// loading right away.
				LogUtils.loge(AD_LOG_TAG, StringHelper.getText("") + i + StringHelper.getText("") + s);
				loadNext();
				loadFailStat(i + StringHelper.getText("") + s);
			}

			@Override
			public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
				LogUtils.loge(AD_LOG_TAG, StringHelper.getText(""));
				// Only the first ad is used. A null list, an empty list or a null first element is
				// handled as a load failure.
				if (adList != null && adList.size() > 0 && adList.get(0) != null) {
					feedAd = adList.get(0);

					// The listener is registered before onAdLoaded is sent, so no show or click
					// event can arrive unforwarded.
					feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
						@Override
						public void onAdClicked() {
							LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
							if (adListener != null) {
								adListener.onAdClicked();
							}
						}

						@Override
						public void onAdShow() {
							LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
							if (adListener != null) {
								adListener.onAdShowed();
							}
						}

						@Override
						public void onDislikeClicked() {
							LogUtils.logi(AD_LOG_TAG, StringHelper.getText(""));
							// A dislike is reported to adListener as a close.
							if (adListener != null) {
								adListener.onAdClosed();
							}
						}

						@Override
						public void onDownloadTipsDialogShow() {

						}

						@Override
						public void onDownloadTipsDialogDismiss() {

						}
					});

					// An eCPM of 0 or less leaves the price unset; 1500 becomes 15.0.
					if (feedAd.getECPM() > 0) {
						setCurADSourceEcpmPrice((double) feedAd.getECPM() / 100);
					}
					if (adListener != null) {
						adListener.onAdLoaded();
					}

				} else {
					loadNext();
					loadFailStat(StringHelper.getText(""));
				}
			}
		});
	}

	@Override
	public boolean isSupportCalculateECPM() {
		return  true;
	}

	/**
	 * Stays null until onFeedAdLoad succeeds and is replaced on each later successful load.
	 */
	private KsFeedAd feedAd;
}
