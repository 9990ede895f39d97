package unnamed;

/**
 * 把输入的数据映射为结果
 *
 * @param <T> 输入的数据类型
 */
public interface Mapper<T> {

    Object map(T input);
}
