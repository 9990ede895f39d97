package unnamed;

/**
 * 对文本处理的
 */
public interface StringTransformer {

    /**
     * 将字符串转换
     *
     * @param original 原始字符串
     * @return 转换后字符串
     */
    String transform(String original);
}
