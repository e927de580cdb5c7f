// Stand-in for the Asakusa DMDL compiler (com.asakusafw.dmdl): only what PigStorageDriver calls, and the start in Main.
package com.asakusafw.dmdl.java.emitter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import com.asakusafw.dmdl.java.Configuration;
import com.asakusafw.dmdl.model.BasicTypeKind;
import com.asakusafw.dmdl.semantics.DmdlSemantics;
import com.asakusafw.dmdl.semantics.ModelDeclaration;
import com.asakusafw.dmdl.semantics.ModelSymbol;
import com.asakusafw.dmdl.semantics.PropertyDeclaration;
import com.asakusafw.dmdl.semantics.type.BasicType;
import com.ashigeru.lang.java.model.syntax.ClassDeclaration;
import com.ashigeru.lang.java.model.syntax.ModelFactory;
import com.ashigeru.lang.java.model.syntax.Name;
import com.ashigeru.lang.java.model.syntax.Node;
import com.ashigeru.lang.java.model.syntax.SimpleName;
import com.ashigeru.lang.java.model.syntax.Type;
import com.ashigeru.lang.java.model.util.Models;

/**
 * 1つのデータモデルから1つのJavaクラスを生成するための文脈。
 * <p>
 * 生成するクラスは {@code <基本パッケージ>.<categoryName>} パッケージの、{@code typeNamePattern} にモデル名
 * (パスカル形式) を当てはめた名前のクラスである。
 * </p>
 */
public class EmitContext {
	private final DmdlSemantics semantics;

	private final Configuration configuration;

	private final String packageName;

	private final SimpleName typeName;

	/** 単純名から、インポートした修飾名への対応。 */
	private final Map<String, String> imports = new HashMap<>();

	public EmitContext(DmdlSemantics semantics, Configuration configuration, ModelDeclaration model,
			String categoryName, String typeNamePattern) {
		this.semantics = semantics;
		this.configuration = configuration;
		this.packageName = configuration.getBasePackage() + "." + categoryName;
		this.typeName = getModelFactory().newSimpleName(
				MessageFormat.format(typeNamePattern, toPascalCase(model.getName())));
	}

	public DmdlSemantics getSemantics() {
		return semantics;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public ModelFactory getModelFactory() {
		return configuration.getFactory();
	}

	public SimpleName getTypeName() {
		return typeName;
	}

	public Type resolve(Class<?> type) {
		return resolve(Models.toName(getModelFactory(), type.getName()));
	}

	/** データモデルクラス ({@code <基本パッケージ>.model.<モデル名>}) を返す。 */
	public Type resolve(ModelSymbol symbol) {
		return resolve(Models.toName(getModelFactory(),
				configuration.getBasePackage() + ".model." + toPascalCase(symbol.getName())));
	}

	/**
	 * 型をインポートして単純名を返す。{@code java.lang}とプリミティブ型はインポートしない。
	 * 同じ単純名の別の型が既にインポートされていれば、修飾名のまま返す。
	 */
	public Type resolve(Name name) {
		String qualified = name.toString();
		String simple = name.getLastSegment().toNameString();
		String packageOfType = qualified.substring(0, qualified.length() - simple.length());
		if (packageOfType.isEmpty() || packageOfType.equals("java.lang.")) {
			return new Node(simple);
		}
		String known = imports.putIfAbsent(simple, qualified);
		return new Node(known == null || known.equals(qualified) ? simple : qualified);
	}

	public SimpleName getValueGetterName(PropertyDeclaration property) {
		return getModelFactory().newSimpleName("get" + toPascalCase(property.getName()));
	}

	public SimpleName getValueSetterName(PropertyDeclaration property) {
		return getModelFactory().newSimpleName("set" + toPascalCase(property.getName()));
	}

	/** データモデルクラスがプロパティの値として保持する型を返す。 */
	public Type getValueType(PropertyDeclaration property) {
		BasicTypeKind kind = ((BasicType) property.getType()).getKind();
		String name;
		switch (kind) {
		case TEXT:
			name = "org.apache.hadoop.io.Text";
			break;
		case DECIMAL:
			name = "java.math.BigDecimal";
			break;
		case DATE:
			name = "com.asakusafw.runtime.value.Date";
			break;
		case DATETIME:
			name = "com.asakusafw.runtime.value.DateTime";
			break;
		default:
			name = kind.name().toLowerCase(Locale.ENGLISH);
			break;
		}
		return resolve(Models.toName(getModelFactory(), name));
	}

	/**
	 * クラスを {@code <出力先>/<パッケージのパス>/<クラス名>.java} にUTF-8で書き出し、そのパスを表示する。
	 */
	public void emit(ClassDeclaration type) throws IOException {
		// Here the package line, the sorted imports and the class text are joined into one string
		// and written straight to a file, while the compiler's context builds a compilation unit
		// and hands it to its configured output.
		File file = new File(configuration.getOutput(), packageName.replace('.', '/') + "/" + typeName + ".java");
		file.getParentFile().mkdirs();
		String source = "package " + packageName + ";\n\n"
				+ Node.join(new ArrayList<>(new TreeSet<>(imports.values())), "import ", ";\nimport ", ";\n\n")
				+ type + "\n";
		Files.write(file.toPath(), source.getBytes(StandardCharsets.UTF_8));
		System.out.println(file);
	}

	private static String toPascalCase(String name) {
		StringBuilder buf = new StringBuilder();
		for (String word : name.split("_")) {
			if (!word.isEmpty()) {
				buf.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
			}
		}
		return buf.toString();
	}
}
