package unnamed;

/**
 * 拦截一次投递：返回 true 表示已接管（例如暂缓执行）
 */
public interface PostInterceptor<T> {

    boolean post(T task);
}
