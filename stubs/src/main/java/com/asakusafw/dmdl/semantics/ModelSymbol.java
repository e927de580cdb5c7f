// Stand-in for the Asakusa DMDL compiler (com.asakusafw.dmdl): only what PigStorageDriver calls, and the start in Main.
package com.asakusafw.dmdl.semantics;

/**
 * データモデルへの参照。
 */
public class ModelSymbol {
	private final String name;

	public ModelSymbol(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
