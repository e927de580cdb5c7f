/*
 * Runs the PersonTextExport job on files in a temporary folder and checks the lines its text
 * output format writes. It also checks that the job refuses an output directory that already
 * exists.
 */
package jp.telvonix.asakusafw.ioformat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.hadoop.mapred.FileAlreadyExistsException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AsakusaTextOutputFormatTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesOneLinePerObjectInOrder() throws Exception {
        File input = folder.newFile("in.csv");
        Files.write(input.toPath(), Arrays.asList("1,Alice", "2,Bob", "3,Carol"));
        File output = new File(folder.getRoot(), "out");

        assertTrue(PersonTextExport.run(input.getPath(), output.getPath()));
        // With no reducers, the single map task writes part-m-00000. Its lines keep the input
        // order, each formatted by PersonTextOutputFormat.getText.
        assertEquals(Arrays.asList("Alice (id=1)", "Bob (id=2)", "Carol (id=3)"),
                Files.readAllLines(new File(output, "part-m-00000").toPath(), StandardCharsets.UTF_8));
    }

    @Test(expected = FileAlreadyExistsException.class)
    public void refusesExistingOutputDirectory() throws Exception {
        File input = folder.newFile("in.csv");
        // newFolder creates the output directory beforehand, so the job fails at submission with
        // FileAlreadyExistsException before the empty input is ever read.
        PersonTextExport.run(input.getPath(), folder.newFolder("out").getPath());
    }
}
