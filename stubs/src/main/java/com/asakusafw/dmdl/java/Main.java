// Stand-in for the Asakusa DMDL compiler (com.asakusafw.dmdl): only what PigStorageDriver calls, and the start in Main.
package com.asakusafw.dmdl.java;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ServiceLoader;

import com.asakusafw.dmdl.java.emitter.EmitContext;
import com.asakusafw.dmdl.java.spi.JavaDataModelDriver;
import com.asakusafw.dmdl.model.BasicTypeKind;
import com.asakusafw.dmdl.semantics.DmdlSemantics;
import com.asakusafw.dmdl.semantics.ModelDeclaration;
import com.asakusafw.dmdl.semantics.PropertyDeclaration;
import com.asakusafw.dmdl.semantics.type.BasicType;
import com.ashigeru.lang.java.model.syntax.ModelFactory;

/**
 * コマンドラインで与えた1つのデータモデルについて、{@link ServiceLoader}で見つかった全ての
 * {@link JavaDataModelDriver}を呼び出す。DMDLファイルの解析とデータモデルクラスの生成は行わない。
 * <p>
 * 引数: {@code <出力先> <基本パッケージ> <モデル名> <プロパティ名>:<型>...}
 * </p>
 */
public final class Main {
	private Main() {
	}

	public static void main(String[] args) throws IOException {
		if (args.length < 4) {
			fail("usage: Main <output-dir> <base-package> <model-name> <property>:<KIND>...");
		}
		List<PropertyDeclaration> properties = new ArrayList<>();
		for (int i = 3; i < args.length; i++) {
			String[] pair = args[i].split(":", 2);
			try {
				properties.add(new PropertyDeclaration(pair[0], new BasicType(null, BasicTypeKind.valueOf(pair[1]))));
			} catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
				fail("unknown property type in \"" + args[i] + "\": expected <property>:<KIND>, KIND one of "
						+ Arrays.toString(BasicTypeKind.values()));
			}
		}
		ModelDeclaration model = new ModelDeclaration(args[2], properties);
		Configuration configuration = new Configuration(new ModelFactory(), args[1], new File(args[0]));
		EmitContext context = new EmitContext(new DmdlSemantics(), configuration, model, "model", "{0}");
		for (JavaDataModelDriver driver : ServiceLoader.load(JavaDataModelDriver.class)) {
			// In this stub the returned annotations are discarded, unlike the Asakusa DMDL
			// compiler, which adds them to the data model class it generates. Here, only files
			// that a driver emits itself are produced.
			driver.getTypeAnnotations(context, model);
		}
	}

	private static void fail(String message) {
		System.err.println(message);
		System.exit(1);
	}
}
