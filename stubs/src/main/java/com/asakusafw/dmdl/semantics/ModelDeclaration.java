// Stand-in for the Asakusa DMDL compiler (com.asakusafw.dmdl): only what PigStorageDriver calls, and the start in Main.
package com.asakusafw.dmdl.semantics;

import java.util.List;

/**
 * データモデルの宣言。
 */
public class ModelDeclaration {
	private final String name;

	private final List<PropertyDeclaration> properties;

	public ModelDeclaration(String name, List<PropertyDeclaration> properties) {
		this.name = name;
		this.properties = properties;
	}

	/** データモデルの名前 ({@code person_info} など) を返す。 */
	public String getName() {
		return name;
	}

	public ModelSymbol getSymbol() {
		return new ModelSymbol(name);
	}

	/** 宣言された順のプロパティを返す。 */
	public List<PropertyDeclaration> getDeclaredProperties() {
		return properties;
	}
}
