/*
 * Annotation processor that collects every class marked with SceneSdkDoLaunch2 and writes one
 * generated source file naming them. init caches the processing utilities; process gathers
 * qualified names, resolves a package and simple name from the first class's superclass chain,
 * assembles source text from StringHelper format strings, and writes it through the Filer. The
 * first collected name is emitted on its own, and the rest are added in a loop.
 */
package unnamed;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch2;

import java.io.Writer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class SceneLaunchProcessor extends AbstractProcessor {

    private Types typeUtils;
    private Elements elementUtils;
    private Filer filer;
    private Messager messager;


    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        typeUtils = processingEnv.getTypeUtils();
        elementUtils = processingEnv.getElementUtils();
        filer = processingEnv.getFiler();
        messager = processingEnv.getMessager();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(SceneSdkDoLaunch2.class);
        int size = elements.size();
        // A round with no annotated elements generates nothing and claims nothing.
        if (size <= 0) {
            return false;
        }
        List<String> classNames = new ArrayList<>();
        String packageName = "";
        String className = "";
        for (Element element : elements) {
            // Elements that are not classes are reported as errors and skipped, so they add no
            // name to the list.
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringHelper.getText(""), SceneSdkDoLaunch2.class.getSimpleName()));
                continue;
            }

            TypeElement interfaceElement = (TypeElement) element;
            // The package and class name are resolved once, from the first class element; later
            // elements only add their names.
            if (packageName == null || packageName.equals("")) {
                TypeElement launchTypeElement = interfaceElement;
                // Walk up the hierarchy until the class whose superclass has the expected qualified name
                while (launchTypeElement.getSuperclass() != null) {
                    TypeElement superClass = (TypeElement) typeUtils.asElement(launchTypeElement.getSuperclass());
                    if (StringHelper.getText("").equals(superClass.getQualifiedName().toString())) {
                        break;
                    }
                    launchTypeElement = superClass;
                }
                // The generated text is placed using the package and simple name of the class
                // where the climb stopped.
                packageName = elementUtils.getPackageOf(launchTypeElement).toString();
                className = launchTypeElement.getSimpleName().toString();


            }

            classNames.add(interfaceElement.getQualifiedName().toString());

        }
        String registerClass = StringHelper.getText("");
        StringBuilder builder = new StringBuilder();

        builder.append(StringHelper.getText(""));
        builder.append(StringHelper.getText(""));
        builder.append(String.format(StringHelper.getText(""), packageName, className));
        builder.append(String.format(StringHelper.getText(""), registerClass));
        builder.append(String.format(StringHelper.getText(""), className));
        builder.append(StringHelper.getText(""));
        builder.append(StringHelper.getText(""));
        builder.append(StringHelper.getText(""));
        builder.append(StringHelper.getText(""));
        // Index 0 is written separately, with the resolved class name filled into the next two
        // pieces.
        builder.append(String.format(StringHelper.getText(""), classNames.get(0)));
        builder.append(String.format(StringHelper.getText(""), className));
        builder.append(String.format(StringHelper.getText(""), className));
        // Starts at 1 because the first name was already emitted above; each further name gets its
        // own formatted piece plus two fixed pieces.
        for (int i = 1; i < classNames.size(); i++) {
            builder.append(String.format(StringHelper.getText(""), classNames.get(i)));
            builder.append(StringHelper.getText(""));
            builder.append(StringHelper.getText(""));
        }
        builder.append(StringHelper.getText(""));
        builder.append(StringHelper.getText(""));

        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringHelper.getText(""));
            // The generated file's name is the StringHelper prefix followed by registerClass.
            JavaFileObject sourceFile = filer.createSourceFile(StringHelper.getText("") + registerClass);
            Writer writer = sourceFile.openWriter();
            writer.write(builder.toString());
            writer.flush();
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, StringHelper.getText(""));
            return true;
        } catch (Exception e) {
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
            return false;
        }

    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        Set<String> annotations = new HashSet<>();
        // Only this one annotation is claimed, by canonical name.
        annotations.add(SceneSdkDoLaunch2.class.getCanonicalName());
        return annotations;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

}
