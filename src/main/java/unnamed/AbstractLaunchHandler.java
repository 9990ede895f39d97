package unnamed;

import android.content.Context;

/**
 * app启动处理者
 *
*/
public abstract class AbstractLaunchHandler implements LaunchHandle{

	/**
	 * 下一个处理者
	 */
	protected LaunchHandle nextHandler;
	
	@Override
	public boolean doLaunch(Context context, String launchUrl) {
		if(canHandle(context,launchUrl)) {
			return true;
		}
		if(nextHandler != null) {
			return this.nextHandler.doLaunch(context, launchUrl);
		}
		return false;
	}

	@Override
	public LaunchHandle getNextLaunchHandle() {
		return this.nextHandler;
	}

	@Override
	public void setNextLaunchHandle(LaunchHandle launchHandle) {
		this.nextHandler = launchHandle;
	}
	
	/**
	 * 是否可以处理该类型的url
	 * @param context 上下文对象
	 * @param launchUrl 启动的url
	 * @return <ul>
	 *     <li>true - 处理成功</li>
	 *     <li>false - 处理失败</li>
	 * </ul>
	 */
	public abstract boolean canHandle(Context context, String launchUrl);

}
