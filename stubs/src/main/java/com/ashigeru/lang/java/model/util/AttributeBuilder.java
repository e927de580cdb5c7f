// Stand-in for the Java DOM of the Asakusa DMDL compiler (com.ashigeru.lang.java.model): only what PigStorageDriver calls.
package com.ashigeru.lang.java.model.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.ashigeru.lang.java.model.syntax.Attribute;
import com.ashigeru.lang.java.model.syntax.Expression;
import com.ashigeru.lang.java.model.syntax.ModelFactory;
import com.ashigeru.lang.java.model.syntax.Node;
import com.ashigeru.lang.java.model.syntax.Type;

/**
 * 注釈と修飾子の並びを組み立てる。
 */
public class AttributeBuilder {
	private final List<Attribute> attributes = new ArrayList<>();

	public AttributeBuilder(ModelFactory factory) {
		// 要素は文字列として描画されるため、factory は使わない
	}

	public AttributeBuilder annotation(Type type, Expression... elements) {
		return add("@" + type + Node.join(Arrays.asList(elements), "(", ", ", ")"));
	}

	public AttributeBuilder Public() {
		return add("public");
	}

	public AttributeBuilder Private() {
		return add("private");
	}

	public AttributeBuilder Final() {
		return add("final");
	}

	public List<Attribute> toAttributes() {
		return new ArrayList<>(attributes);
	}

	/**
	 * Each modifier or annotation is kept here as plain source text, whereas the library builds
	 * modifier and annotation tree nodes.
	 */
	private AttributeBuilder add(String attribute) {
		attributes.add(new Node(attribute));
		return this;
	}
}
