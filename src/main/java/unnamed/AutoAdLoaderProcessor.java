/*
 * Collects every class marked with AutoAdLoader during annotation processing. It groups their
 * simple names by the annotation's ad source and ad type, then writes one generated Java source
 * file from that table. process first fills a two-level map (ad source to ad type to simple class
 * name) and a set of qualified names. It then appends StringHelper text pieces to a StringBuilder:
 * a fixed header, one formatted piece per qualified name, a piece formatted with the generated
 * class name, and one block per source holding one group per type. The finished text goes through
 * the Filer inherited from BaseProcessor, with progress and errors reported via its Messager.
 */
package unnamed;

import com.obraren.app.StringHelper;
import com.obraren.sceneadsdk.processor.annotation.AutoAdLoader;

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

public class AutoAdLoaderProcessor extends BaseProcessor {

    public AutoAdLoaderProcessor(Types types, Filer filer, Elements elements, Messager messager) {
        super(types, filer, elements, messager);
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // When nothing carries the annotation in this round, the method returns false and
        // generates no file.
        Set<? extends Element> elementAnnotatedWith = roundEnv.getElementsAnnotatedWith(AutoAdLoader.class);
        if (elementAnnotatedWith.isEmpty()) {
            //no elements
            return false;
        }

        //{ "广告源":{"广告位类型":"自动加载器"}}
        Map<String, Map<Integer, String>> map = new HashMap<>();
        // Qualified names are collected separately from the map; HashSet iteration order is not
        // fixed, so the per-class pieces built from it may come out in a different order between
        // builds.
        Set<String> sets = new HashSet<>();
        for (Element element : elementAnnotatedWith) {
            //only classes can use this annotation
            if (element.getKind() != ElementKind.CLASS) {
                // Non-class elements such as interfaces or methods are reported as a compile error
                // and skipped, so the loop still collects the remaining classes.
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringHelper.getText(""), AutoAdLoader.class.getSimpleName()));
                continue;
            }
            TypeElement typeElement = (TypeElement) element;
            //全限定类名
            sets.add(typeElement.getQualifiedName().toString());
            //声明注解
            AutoAdLoader annotation = element.getAnnotation(AutoAdLoader.class);
            String adSourceToken = annotation.adSource();
            int adType = annotation.adType();
            // The inner map is created the first time a source appears; e.g. classes X (source
            // "a", type 1) and Y (source "a", type 2) end up as {a: {1: X, 2: Y}}.
            Map<Integer, String> loadMap = map.get(adSourceToken);
            if (loadMap == null) {
                loadMap = new HashMap<>();
                map.put(adSourceToken, loadMap);
            }
            // Two classes with the same source and type would collide in the generated table, so
            // processing stops with an exception instead of keeping one of them.
            if (loadMap.containsKey(adType)) {
                throw new IllegalArgumentException(String.format(StringHelper.getText(""), AutoAdLoader.class.getSimpleName(), adSourceToken, adType));
            }
            // Only the simple name is stored in the table, while the qualified name of the same
            // class went into sets above.
            loadMap.put(adType, typeElement.getSimpleName().toString());
        }

        /** 生成 */
        String className = StringHelper.getText("");

        StringBuilder sb = new StringBuilder();

        sb.append(StringHelper.getText(""));
        sb.append(StringHelper.getText(""));
        sb.append(StringHelper.getText(""));
        sb.append(StringHelper.getText(""));
        sb.append(StringHelper.getText(""));
        sb.append(StringHelper.getText(""));
        sb.append(StringHelper.getText(""));
        sb.append(StringHelper.getText(""));

        // One formatted piece is emitted for each collected qualified name.
        for (String tn : sets) {
            sb.append(String.format(StringHelper.getText(""), tn));
        }

        sb.append(String.format(StringHelper.getText(""), className));

        sb.append(StringHelper.getText(""));

        sb.append(StringHelper.getText(""));

        sb.append(StringHelper.getText(""));
        sb.append(StringHelper.getText(""));
        sb.append(StringHelper.getText(""));
        sb.append(StringHelper.getText(""));
        sb.append(StringHelper.getText(""));
        sb.append(StringHelper.getText(""));
        sb.append(StringHelper.getText(""));
        sb.append(StringHelper.getText(""));
        sb.append(StringHelper.getText(""));

        // One block is emitted per ad source and logged as a NOTE; inside it, each ad type
        // produces pieces formatted first with the type number and then with the simple class
        // name.
        for (Map.Entry<String, Map<Integer, String>> entry : map.entrySet()) {
            String adToken = entry.getKey();
            messager.printMessage(Diagnostic.Kind.NOTE, StringHelper.getText("") + adToken);
            Map<Integer, String> braces = entry.getValue();
            sb.append(String.format(StringHelper.getText(""), adToken));
            sb.append(StringHelper.getText(""));
            for (Map.Entry<Integer, String> entry1 : braces.entrySet()) {
                int adType = entry1.getKey();
                String value = entry1.getValue();
                sb.append(String.format(StringHelper.getText(""), adType));
                sb.append(String.format(StringHelper.getText(""), value));
                sb.append(StringHelper.getText(""));
                sb.append(StringHelper.getText(""));
            }
            sb.append(StringHelper.getText(""));
            sb.append(StringHelper.getText(""));
            sb.append(StringHelper.getText(""));
        }

        sb
                .append(StringHelper.getText(""))
                .append(StringHelper.getText(""))
                .append(StringHelper.getText(""))
                .append(StringHelper.getText(""));

        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringHelper.getText(""));
            // The file name is a prefix string followed by className; creating the same source
            // file twice in one compilation makes the Filer throw, which the catch below handles.
            JavaFileObject javaFile = filer.createSourceFile(StringHelper.getText("") + className);
            Writer writer = javaFile.openWriter();
            writer.write(sb.toString());
            writer.flush();
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, StringHelper.getText(""));
        } catch (Exception e) {
            // Any failure while creating or writing the file becomes a compile error, and the
            // method returns false.
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
            return false;
        }

        return true;
    }
}
