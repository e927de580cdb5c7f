// Stand-in for the Java DOM of the Asakusa DMDL compiler (com.ashigeru.lang.java.model): only what PigStorageDriver calls.
package com.ashigeru.lang.java.model.util;

import java.text.MessageFormat;

import com.ashigeru.lang.java.model.syntax.Javadoc;
import com.ashigeru.lang.java.model.syntax.ModelFactory;
import com.ashigeru.lang.java.model.syntax.Node;

/**
 * 文書化コメントを組み立てる。
 */
public class JavadocBuilder {
	private final StringBuilder text = new StringBuilder();

	public JavadocBuilder(ModelFactory factory) {
		// 要素は文字列として描画されるため、factory は使わない
	}

	public JavadocBuilder text(String pattern, Object... arguments) {
		text.append(MessageFormat.format(pattern, arguments));
		return this;
	}

	public Javadoc toJavadoc() {
		return new Node("/**\n * " + text + "\n */");
	}
}
