// Stand-in for the Asakusa DMDL compiler (com.asakusafw.dmdl): only what PigStorageDriver calls, and the start in Main.
package com.asakusafw.dmdl.semantics.type;

import com.asakusafw.dmdl.model.BasicTypeKind;
import com.asakusafw.dmdl.semantics.Type;

/**
 * 基本型。
 */
public class BasicType implements Type {
	private final BasicTypeKind kind;

	/**
	 * @param original 元になった構文木 (このスタンドインでは使わない。{@code null}可)
	 * @param kind 型の種類
	 */
	public BasicType(Object original, BasicTypeKind kind) {
		this.kind = kind;
	}

	public BasicTypeKind getKind() {
		return kind;
	}

	@Override
	public boolean isSame(Type other) {
		return other instanceof BasicType && ((BasicType) other).kind == kind;
	}
}
