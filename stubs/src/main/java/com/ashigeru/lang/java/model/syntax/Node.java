// Stand-in for the Java DOM of the Asakusa DMDL compiler (com.ashigeru.lang.java.model): only what PigStorageDriver calls.
package com.ashigeru.lang.java.model.syntax;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 全種類の構文要素を表す1つのクラス。要素が表すJavaソースコードの文字列を保持する。
 */
public final class Node implements Annotation, Block, CatchClause, ClassDeclaration, FormalParameterDeclaration,
		Javadoc, SimpleName, Type, TypeParameterDeclaration {
	private final String text;

	public Node(String text) {
		this.text = text;
	}

	/**
	 * 要素の並びを、区切りを挟んで連結する。
	 * 空の場合は空文字列、それ以外は {@code prefix + 連結結果 + suffix} を返す。
	 */
	public static String join(List<?> nodes, String prefix, String separator, String suffix) {
		if (nodes.isEmpty()) {
			return "";
		}
		return nodes.stream().map(String::valueOf).collect(Collectors.joining(separator, prefix, suffix));
	}

	@Override
	public SimpleName getLastSegment() {
		return new Node(text.substring(text.lastIndexOf('.') + 1));
	}

	@Override
	public String toNameString() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
