package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.processing.Processor;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The processors' host is javac: these tests run javac with the build's processor path
 * (target/processor-classes, found through its META-INF/services file) on annotated classes.
 */
public class AdAnnotationProcessorTest {

    private static final File PROCESSOR_PATH = new File("target/processor-classes");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void processorPathRegistersAdAnnotationProcessor() throws Exception {
        File services = new File(PROCESSOR_PATH, ServiceFiles.serviceFilePath(Processor.class.getName()));
        try (InputStream in = new FileInputStream(services)) {
            assertEquals(Collections.singleton(AdAnnotationProcessor.class.getName()), ServiceFiles.readServiceLines(in));
        }
    }

    @Test
    public void componentLoaderIsGeneratedPerAdSourceFromItsTemplates() throws Exception {
        File generated = tmp.newFolder("generated");
        compile(generated, source("DemoSplashLoader", "@com.obraren.sceneadsdk.processor.annotation.AutoComponentAdLoader(adSource = \"Demo\", adType = 1)"));

        // package + "" + class name; every template line is a hidden string, so the file holds what they give
        File loaderSource = new File(generated, "demoDemo.java");
        assertTrue(loaderSource.isFile());
        assertEquals("demo", new String(Files.readAllBytes(loaderSource.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void sameAdSourceAndTypeTwiceStopsTheBuild() throws Exception {
        String annotation = "@com.obraren.sceneadsdk.processor.annotation.AutoComponentAdLoader(adSource = \"Demo\", adType = 2)";
        try {
            compile(tmp.newFolder("generated"), source("FirstLoader", annotation), source("SecondLoader", annotation));
            throw new AssertionError("no error for a duplicate (adSource, adType)");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof IllegalArgumentException);
        }
    }

    private void compile(File generated, JavaFileObject... sources) throws Exception {
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        List<String> options = new ArrayList<>(Arrays.asList(
                "-proc:only", "-processorpath", PROCESSOR_PATH.getPath(), "-classpath", PROCESSOR_PATH.getPath(),
                "-s", generated.getPath(), "-d", tmp.newFolder().getPath()));
        javac.getTask(null, null, null, options, null, Arrays.asList(sources)).call();
    }

    private static JavaFileObject source(String className, String annotation) {
        String text = "package demo;\n" + annotation + "\npublic class " + className + " {}\n";
        return new SimpleJavaFileObject(new File(className + ".java").toURI(), JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                return text;
            }
        };
    }
}
