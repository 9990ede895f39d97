/*
 * Generates one Java source file during annotation processing from the classes marked with
 * SceneSdkDoLaunch. process collects the qualified names of the marked classes. It takes a package
 * and class name from the superclass chain of the first marked class. It then builds the source
 * text from StringHelper templates in a StringBuilder and writes it through the Filer. It relies
 * on the types, elementUtils, messager and filer that the constructor passes to BaseProcessor.
 */
package unnamed;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

/**
 * 生成入口代码
 */
public class LaunchProcessor extends BaseProcessor {

    public LaunchProcessor(Types typeUtils, Filer filer, Elements elementUtils, Messager messager) {
        super(typeUtils, filer, elementUtils, messager);
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnvironment) {

        Set<? extends Element> elements = roundEnvironment.getElementsAnnotatedWith(SceneSdkDoLaunch.class);

        // Returning false leaves the annotation unclaimed; this early exit is the normal path in
        // rounds with no marked elements.
        if (elements.size() <= 0) {
            return false;
        }

        List<String> launchClassList = new ArrayList<>();

        String packageName = "";
        String targetClassName = "";

        for (Element element : elements) {

            // An ERROR diagnostic makes compilation fail, but the loop continues so every
            // misplaced annotation is reported in one pass.
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringHelper.getText(""), SceneSdkDoLaunch.class.getSimpleName()));
                continue;
            }

            TypeElement typeElement = (TypeElement) element;

            // Once packageName is non-empty, later elements skip the superclass search and only
            // add their names to launchClassList.
            if (packageName == null || packageName.equals("")) {

                TypeElement parentElement = typeElement;

                // Climbs from the marked class until the next superclass has the qualified name
                // from StringHelper. parentElement then ends as the class that directly extends
                // that one, and its package and simple name feed the generated code.
                while(parentElement.getSuperclass() != null) {
                    TypeElement superClass = (TypeElement) types.asElement(parentElement.getSuperclass());

                    String superClassName = superClass.getQualifiedName().toString();

                    if(StringHelper.getText("").equals(superClassName)) {
                        break;
                    }

                    parentElement = superClass;
                }

                packageName = elementUtils.getPackageOf(parentElement).toString();
                targetClassName = parentElement.getSimpleName().toString();
            }

            launchClassList.add(typeElement.getQualifiedName().toString());
        }


        // The same packageclassTemp is formatted into the source text and used to name the created
        // file, which keeps the two in step.
        String packageclassTemp = StringHelper.getText("");

        StringBuilder sb = new StringBuilder();

        sb.append(StringHelper.getText(""));
        sb.append(StringHelper.getText(""));

        sb.append(String.format(StringHelper.getText(""), packageName, targetClassName));

        sb.append(String.format(StringHelper.getText(""), packageclassTemp));
        sb.append(String.format(StringHelper.getText(""), targetClassName));
        sb.append(StringHelper.getText(""));

        sb.append(StringHelper.getText(""));

        sb.append(StringHelper.getText(""));
        sb.append(StringHelper.getText(""));

        // The first collected name is formatted apart from the rest, between the target-class
        // fragments, and the loop below adds the others.
        sb.append(String.format(StringHelper.getText(""), launchClassList.get(0)));

        sb.append(String.format(StringHelper.getText(""), targetClassName));
        sb.append(String.format(StringHelper.getText(""), targetClassName));

        // Each name after the first gets its own template followed by two fixed fragments.
        for(int i = 1; i < launchClassList.size(); i++) {
            sb.append(String.format(StringHelper.getText(""), launchClassList.get(i)));
            sb.append(StringHelper.getText(""));
            sb.append(StringHelper.getText(""));
        }

        sb.append(StringHelper.getText(""));
        sb.append(StringHelper.getText(""));

        try {

            messager.printMessage(Diagnostic.Kind.NOTE, StringHelper.getText(""));

            // The Filer allows a given file name to be created only once per run. A second attempt
            // throws and ends in the catch below.
            JavaFileObject jfo = filer.createSourceFile(StringHelper.getText("") + packageclassTemp);

            Writer writer = jfo.openWriter();

            writer.write(sb.toString());
            writer.flush();
            writer.close();

            messager.printMessage(Diagnostic.Kind.NOTE, StringHelper.getText(""));

            return true;
        } catch (Exception e) {
            // Reports the exception message as an error diagnostic, and false leaves the
            // annotation unclaimed.
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());

            return false;
        }
    }
}
