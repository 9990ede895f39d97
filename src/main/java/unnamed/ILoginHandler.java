package unnamed;

import android.app.Activity;

/**
 * 登录方式
 */
public interface ILoginHandler<T> {
    void startLogin(Activity activity, ResultCallback<T> callback);
}
