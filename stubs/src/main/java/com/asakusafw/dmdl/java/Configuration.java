// Stand-in for the Asakusa DMDL compiler (com.asakusafw.dmdl): only what PigStorageDriver calls, and the start in Main.
package com.asakusafw.dmdl.java;

import java.io.File;

import com.ashigeru.lang.java.model.syntax.ModelFactory;

/**
 * Javaソースコード生成の設定。
 */
public class Configuration {
	private final ModelFactory factory;

	private final String basePackage;

	private final File output;

	public Configuration(ModelFactory factory, String basePackage, File output) {
		this.factory = factory;
		this.basePackage = basePackage;
		this.output = output;
	}

	public ModelFactory getFactory() {
		return factory;
	}

	public String getBasePackage() {
		return basePackage;
	}

	/** 生成したソースファイルを書き出すディレクトリを返す。 */
	public File getOutput() {
		return output;
	}
}
