package unnamed;

import java.util.function.Consumer;

/**
 * 接收一个值的操作
 */
public interface ObjectConsumer<T> extends Consumer<T> {
}
