// Stand-in for the Asakusa DMDL compiler (com.asakusafw.dmdl): only what PigStorageDriver calls, and the start in Main.
package com.asakusafw.dmdl.semantics;

/**
 * データモデルのプロパティ。
 */
public class PropertyDeclaration {
	private final String name;

	private final Type type;

	public PropertyDeclaration(String name, Type type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public Type getType() {
		return type;
	}
}
