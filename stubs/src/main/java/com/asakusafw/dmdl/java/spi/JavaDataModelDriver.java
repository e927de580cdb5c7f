// Stand-in for the Asakusa DMDL compiler (com.asakusafw.dmdl): only what PigStorageDriver calls, and the start in Main.
package com.asakusafw.dmdl.java.spi;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import com.asakusafw.dmdl.java.emitter.EmitContext;
import com.asakusafw.dmdl.semantics.ModelDeclaration;
import com.ashigeru.lang.java.model.syntax.Annotation;

/**
 * データモデルクラスの生成に参加するドライバ。{@link java.util.ServiceLoader}で読み込まれる。
 */
public abstract class JavaDataModelDriver {

	/**
	 * データモデルクラスに付与する注釈を返す。
	 */
	public List<Annotation> getTypeAnnotations(EmitContext context, ModelDeclaration model) throws IOException {
		return Collections.emptyList();
	}
}
