package unnamed;

import java.util.function.Consumer;

/**
 * 同时作为{@link Mapper}和{@link Consumer}。
 *
 * @param <T> 输入的数据类型
 * @param <R> 输出的数据类型
 */
public interface ChainedMapper<T, R> extends Mapper<T>, Consumer<R> {
}
