/*
 * A fastjson property pre-filter limits serialization of one StatisticsBean subclass to the names
 * given in its fields' JSONField annotations. The constructor collects those names once. apply
 * lets objects of other classes pass whole, always drops names in the excluded set, and passes
 * everything when no annotated names were found.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsBean;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {

    /**
     * 有注解的属性
     */
    private final Set<String> annotatedNames = new HashSet<>();

    /**
     * 排除的属性
     */
    private final Set<String> excludedNames = new HashSet<>();

    /**
     * 目标类
     */
    private final Class<?> targetClass;

    public JsonFieldFilter(Class<? extends StatisticsBean> targetClass) {
        this.targetClass = targetClass;

        //设置需要序列化字段，只生成带注解的字段
        Field[] fields = targetClass.getDeclaredFields();
        for (Field field : fields) {
            // getDeclaredFields covers only fields declared on the class itself, so annotated
            // fields of superclasses are not collected.
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                annotatedNames.add(annotation.name());
            }
        }
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object source, String name) {

        // A null source, or an object that is not an instance of the target class, has all its
        // properties serialized.
        if (source == null) {
            return true;
        }

        if (targetClass != null && !targetClass.isInstance(source)) {
            return true;
        }

        // Exclusion wins over annotation. getExcludedNames returns this live set, so callers add
        // exclusions through it.
        if (excludedNames.contains(name)) {
            return false;
        }

        // For example, with annotated names {"a"} a property "a" passes and "b" is dropped. With
        // no annotated fields, every name not excluded passes.
        if (annotatedNames.size() == 0 || annotatedNames.contains(name)) {
            return true;
        }

        return false;
    }

    public Set<String> getAnnotatedNames() {
        return annotatedNames;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public Set<String> getExcludedNames() {
        return excludedNames;
    }
}
