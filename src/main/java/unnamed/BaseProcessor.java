/*
 * Abstract base for an annotation-processing step. It keeps the type, file, element and message
 * utilities passed to its constructor so that subclasses can use them in process.
 */
package unnamed;

import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public abstract class BaseProcessor {
    Types types;
    Filer filer;
    Elements elementUtils;
    Messager messager;

    public BaseProcessor(Types types, Filer filer, Elements elements, Messager messager) {
        this.types = types;
        this.filer = filer;
        this.elementUtils = elements;
        this.messager = messager;
    }

    /**
     * The only constructor sets all four utility fields, so they are available by the time a
     * subclass's process runs.
     */
    public abstract boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv);
}
