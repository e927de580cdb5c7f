// Stand-in for the Asakusa DMDL compiler (com.asakusafw.dmdl): only what PigStorageDriver calls, and the start in Main.
package com.asakusafw.dmdl.semantics;

/**
 * プロパティの型。
 */
public interface Type {
	boolean isSame(Type other);
}
