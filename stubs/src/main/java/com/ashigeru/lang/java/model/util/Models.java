// Stand-in for the Java DOM of the Asakusa DMDL compiler (com.ashigeru.lang.java.model): only what PigStorageDriver calls.
package com.ashigeru.lang.java.model.util;

import com.ashigeru.lang.java.model.syntax.Expression;
import com.ashigeru.lang.java.model.syntax.ModelFactory;
import com.ashigeru.lang.java.model.syntax.Name;

/**
 * 構文要素を生成するユーティリティ。
 */
public final class Models {
	private Models() {
	}

	/** 修飾名 ({@code a.b.C}) を返す。 */
	public static Name toName(ModelFactory factory, String name) {
		return factory.newSimpleName(name);
	}

	public static Expression toNullLiteral(ModelFactory factory) {
		return factory.newLiteral("null");
	}
}
