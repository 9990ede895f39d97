/*
 * Read-only holder for one string, plus an interface of two constant keys resolved through
 * StringHelper when the interface is initialised.
 */
package unnamed;

import com.obraren.app.StringHelper;

public class TextHolder {


    private String value;

    public TextHolder(String value) {
        this.value = value;
    }

    public String getValue( ) {
        return value;
    }

    public interface Keys{
        String FIRST_KEY = StringHelper.getText("");
        String SECOND_KEY = StringHelper.getText("");
    }
}
