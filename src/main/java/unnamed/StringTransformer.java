package unnamed;

/**
 * 对文本处理的
 */
public interface StringTransformer extends com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator {

    /**
     * 将字符串转换
     *
     * @param original 原始字符串
     * @return 转换后字符串
     */
    String generate(String original);
}
