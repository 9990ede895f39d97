/*
 * Annotation processor that handles three launch and ad-loader annotations by passing each round
 * to three sub-processors. init takes the type, element, filer and messager utilities from the
 * processing environment. process passes these same four objects to a new LaunchProcessor,
 * AutoAdLoaderProcessor and AutoComponentAdLoaderProcessor, in that fixed order, on every round.
 * init must therefore run before process.
 */
package unnamed;

import com.obraren.sceneadsdk.processor.annotation.AutoAdLoader;
import com.obraren.sceneadsdk.processor.annotation.AutoComponentAdLoader;
import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public class AdAnnotationProcessor extends AbstractProcessor {

    private Types typeUtils;
    private Filer filer;
    private Elements elementUtils;
    private Messager messager;



    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        typeUtils    = processingEnv.getTypeUtils();
        elementUtils = processingEnv.getElementUtils();
        filer        = processingEnv.getFiler();
        messager     = processingEnv.getMessager();
    }

    /**
     * New sub-processor instances are built on each round, so none of them carries state into the
     * next round. Returning true claims the supported annotations, so later processors are not
     * offered them.
     */
    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        new LaunchProcessor(typeUtils, filer, elementUtils, messager).process(annotations, roundEnv);
        new AutoAdLoaderProcessor(typeUtils, filer, elementUtils, messager).process(annotations, roundEnv);
        new AutoComponentAdLoaderProcessor(typeUtils, filer, elementUtils, messager).process(annotations, roundEnv);
        return true;
    }

    /**
     * A new set is built on each call from the canonical names of the three annotation classes.
     * These names decide which annotations the compiler routes to this processor.
     */
    @Override
    public Set<String> getSupportedAnnotationTypes() {

        Set<String> annotationTypes = new HashSet<>();
        annotationTypes.add(SceneSdkDoLaunch.class.getCanonicalName());
        annotationTypes.add(AutoAdLoader.class.getCanonicalName());
        annotationTypes.add(AutoComponentAdLoader.class.getCanonicalName());
        return annotationTypes;
    }

    /**
     * Reports the newest source level the running compiler knows, rather than a fixed version.
     */
    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }
}
