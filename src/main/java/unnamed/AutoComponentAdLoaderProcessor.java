/*
 * Collects the classes annotated with AutoComponentAdLoader and generates one Java source file for
 * each ad source. process groups the classes into a map from adSource to a map from adType to the
 * class's simple name. While doing so, it gathers the qualified name of each accepted class into
 * one import set that all ad sources share. Each group is then passed to writeLoaderSource, which
 * builds the source text in a StringBuilder and writes it through the Filer. Messages go through
 * the messager supplied to BaseProcessor.
 */
package unnamed;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.processor.annotation.AutoComponentAdLoader;

import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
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

public class AutoComponentAdLoaderProcessor extends BaseProcessor {

    public AutoComponentAdLoaderProcessor(Types typeUtils, Filer filer, Elements elementUtils, Messager messager) {
        super(typeUtils, filer, elementUtils, messager);
    }

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {

        // Only elements from the current round are seen; with none, nothing is generated and false
        // is returned.
        Set<? extends Element> elements = roundEnvironment.getElementsAnnotatedWith(AutoComponentAdLoader.class);

        if (elements.isEmpty()) {
            return false;
        }

        Map<String, Map<Integer, String>> adSourceAdInfoMap = new HashMap<>();
        Set<String> imports = new HashSet<>();

        for (Element element : elements) {
            // Interfaces, enums, methods and other non-class elements get an ERROR diagnostic but
            // do not stop the loop, so the remaining classes are still grouped.
            if (element.getKind() != ElementKind.CLASS) {

                String messageErrorType = String.format(StringHelper.decrypt(""), AutoComponentAdLoader.class.getSimpleName());
                messager.printMessage(Diagnostic.Kind.ERROR, messageErrorType);
                continue;
            }

            TypeElement typeElement = (TypeElement) element;

            // The import set is shared across all ad sources, so each generated file imports every
            // accepted class, not just the classes of its own source.
            imports.add(typeElement.getQualifiedName().toString());

            AutoComponentAdLoader autoComponentAnno = element.getAnnotation(AutoComponentAdLoader.class);
            String adSource = autoComponentAnno.adSource();
            int adType = autoComponentAnno.adType();

            // Creates the per-source inner map the first time a given adSource string appears.
            Map<Integer, String> componentClassNameMap = adSourceAdInfoMap.get(adSource);
            if (componentClassNameMap == null) {
                componentClassNameMap = new HashMap<>();
                adSourceAdInfoMap.put(adSource, componentClassNameMap);
            }

            // A second class with the same adSource and adType aborts processing with an exception
            // instead of a diagnostic; for example, two classes both declaring source X and type
            // 3.
            if (componentClassNameMap.containsKey(adType)) {
                String message = String.format(
                        StringHelper.decrypt(""),
                        AutoComponentAdLoader.class.getSimpleName(), adSource, adType);
                throw new IllegalArgumentException(message);
            }
            // Only the simple name is stored, and the generated code resolves it through the
            // shared imports.
            componentClassNameMap.put(adType, typeElement.getSimpleName().toString());

        }

        // ok ends true if at least one file was written; because |= always evaluates its right
        // side, a failure for one source does not skip the others.
        boolean ok = false;
        for (Map.Entry<String, Map<Integer, String>> ite : adSourceAdInfoMap.entrySet()) {
            ok |= writeLoaderSource(ite.getKey(), ite.getValue(), imports);
        }

        return ok;
    }

    // Generates and writes the loader source file for one ad source
    private boolean writeLoaderSource(String sourceName, Map<Integer, String> componentClassNameMap, Set<String> imports) {
        // The class name places sourceName between two fixed fragments, while the package uses
        // sourceName lowercased, so source "Foo" yields a class name containing "Foo" and a
        // package containing "foo".
        String className = StringHelper.decrypt("") + sourceName + StringHelper.decrypt("");
        StringBuilder sb = new StringBuilder();
        String genPackageName = StringHelper.decrypt("") + sourceName.toLowerCase() + StringHelper.decrypt("");
        sb.append(StringHelper.decrypt(""));
        sb.append(genPackageName);
        sb.append(StringHelper.decrypt(""));
        sb.append(StringHelper.decrypt(""));
        sb.append(StringHelper.decrypt(""));
        sb.append(StringHelper.decrypt(""));
        sb.append(StringHelper.decrypt(""));
        sb.append(StringHelper.decrypt(""));
        sb.append(StringHelper.decrypt(""));
        sb.append(StringHelper.decrypt(""));
        // One import line is formatted for each collected qualified name; HashSet iteration means
        // the import order can change from build to build.
        for (String cls : imports) {
            sb.append(String.format(StringHelper.decrypt(""), cls));
        }

        sb.append(String.format(StringHelper.decrypt(""), className));
        sb.append(StringHelper.decrypt(""));
        sb.append(StringHelper.decrypt(""));
        sb.append(StringHelper.decrypt(""));
        sb.append(StringHelper.decrypt(""));
        sb.append(StringHelper.decrypt(""));
        sb.append(StringHelper.decrypt(""));
        sb.append(StringHelper.decrypt(""));
        sb.append(StringHelper.decrypt(""));
        sb.append(StringHelper.decrypt(""));
        sb.append(StringHelper.decrypt(""));
        sb.append(StringHelper.decrypt(""));
        messager.printMessage(Diagnostic.Kind.NOTE, StringHelper.decrypt("") + sourceName);
        sb.append(String.format(StringHelper.decrypt(""), sourceName));
        sb.append(StringHelper.decrypt(""));
        // Emits one formatted block per adType, holding the numeric type and the component's
        // simple class name; the HashMap sets the order of the blocks.
        for (Map.Entry<Integer, String> componentClassNameEntry : componentClassNameMap.entrySet()) {
            int type = componentClassNameEntry.getKey();
            String componentClassName = componentClassNameEntry.getValue();

            sb.append(String.format(StringHelper.decrypt(""), type));
            sb.append(String.format(StringHelper.decrypt(""), componentClassName));
            sb.append(StringHelper.decrypt(""));
            sb.append(StringHelper.decrypt(""));
        }

        sb.append(StringHelper.decrypt(""))
                .append(StringHelper.decrypt(""))
                .append(StringHelper.decrypt(""))
                .append(StringHelper.decrypt(""))
                .append(StringHelper.decrypt(""))
                .append(StringHelper.decrypt(""))
                .append(StringHelper.decrypt(""));
        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringHelper.decrypt("") + className + StringHelper.decrypt(""));
            // The Filer rejects a second request for the same file name in one processing run by
            // throwing, and the catch below handles that.
            JavaFileObject source = filer.createSourceFile(genPackageName + StringHelper.decrypt("") + className);

            Writer writer = source.openWriter();
            writer.write(sb.toString());
            writer.flush();
            writer.close();

            // The success note and the true result come only after write, flush and close have all
            // completed without throwing.
            messager.printMessage(Diagnostic.Kind.NOTE, StringHelper.decrypt("") + className + StringHelper.decrypt(""));
            return true;
        } catch (Exception e) {
            // Any failure, including I/O, is reported as an ERROR with the exception message, and
            // false is returned for this source.
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
        }

        return false;
    }
}
