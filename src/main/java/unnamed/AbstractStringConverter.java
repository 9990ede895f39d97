/*
 * Lets subclasses supply convert() and hands it out as a Guava Function. The one function instance
 * is built in the constructor and calls back into convert for each input.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Function;

@GwtCompatible
public abstract class AbstractStringConverter {

    private final Function<String, String> converter;

    protected AbstractStringConverter() {
        converter = new Function<String, String>() {
            @Override
            public String apply(String from) {
                return convert(from);
            }
        };
    }

    public final Function<String, String> getConverter() {
        return converter;
    }

    public abstract String convert(String abc);
}
