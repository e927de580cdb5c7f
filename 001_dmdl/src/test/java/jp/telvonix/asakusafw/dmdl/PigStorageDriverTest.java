/*
 * Checks the Java source that the data model drivers write for a model described on the command
 * line, run through the compiler's Main. Each test builds the model from name:KIND words and reads
 * back the file written under the pig package of com.example. It then looks for exact source
 * lines, so a change in spacing, casts or accessor names in the generated code fails these tests.
 */
package jp.telvonix.asakusafw.dmdl;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.asakusafw.dmdl.java.Main;

public class PigStorageDriverTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** DMDLコンパイラ (のスタンドイン) に{@code ServiceLoader}経由でドライバを呼び出させ、生成されたソースを返す。 */
	private String generate(String className, String modelName, String... properties) throws Exception {
		// Arguments follow Main's order: the output directory, the base package, the model name,
		// then one name:KIND word per property. The temporary folder is the output root, so each
		// test starts from an empty tree.
		List<String> args = new ArrayList<>(Arrays.asList(folder.getRoot().getPath(), "com.example", modelName));
		args.addAll(Arrays.asList(properties));
		Main.main(args.toArray(new String[0]));
		// The path assumes the class is emitted into the pig package under the base package. If no
		// file is there, readAllBytes throws NoSuchFileException instead of an assertion failing.
		File file = new File(folder.getRoot(), "com/example/pig/" + className + ".java");
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void generatesStorageClassForModel() throws Exception {
		// The model person_info becomes the class PersonInfo, and the property person_id becomes
		// the getPersonId/setPersonId pair. The TEXT property is checked through its AsString
		// accessors and a String cast.
		String source = generate("PersonInfoStorage", "person_info", "person_id:INT", "person_name:TEXT");
		for (String line : new String[] {
				"package com.example.pig;",
				"import com.example.model.PersonInfo;",
				"import org.apache.pig.LoadFunc;",
				"import org.apache.pig.data.Tuple;",
				"public class PersonInfoStorage extends LoadFunc implements StoreFuncInterface {",
				"PersonInfo val = reader.getCurrentValue();",
				"cachedList.add(val.getPersonId());",
				"cachedList.add(val.getPersonNameAsString());",
				"val.setPersonId((Integer) t.get(0));",
				"val.setPersonNameAsString((String) t.get(1));",
				"job.setOutputValueClass(PersonInfo.class);" }) {
			assertThat(source, containsString(line));
		}
	}

	@Test
	public void castsEachPropertyToItsValueTypeInPutNext() throws Exception {
		// Covers the boxed cast for each non-text kind: LONG to Long, BOOLEAN to Boolean, DOUBLE
		// to Double, and DATE to the runtime Date class, whose import is also expected. The tuple
		// index follows declaration order.
		String source = generate("MeasureStorage", "measure",
				"size:LONG", "active:BOOLEAN", "score:DOUBLE", "taken_on:DATE");
		for (String line : new String[] {
				"import com.asakusafw.runtime.value.Date;",
				"val.setSize((Long) t.get(0));",
				"val.setActive((Boolean) t.get(1));",
				"val.setScore((Double) t.get(2));",
				"val.setTakenOn((Date) t.get(3));" }) {
			assertThat(source, containsString(line));
		}
	}
}
