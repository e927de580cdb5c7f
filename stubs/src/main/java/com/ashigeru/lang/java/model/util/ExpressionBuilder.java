// Stand-in for the Java DOM of the Asakusa DMDL compiler (com.ashigeru.lang.java.model): only what PigStorageDriver calls.
package com.ashigeru.lang.java.model.util;

import java.util.Arrays;

import com.ashigeru.lang.java.model.syntax.Expression;
import com.ashigeru.lang.java.model.syntax.ModelFactory;
import com.ashigeru.lang.java.model.syntax.Node;
import com.ashigeru.lang.java.model.syntax.SimpleName;
import com.ashigeru.lang.java.model.syntax.Statement;

/**
 * 式を左から順に組み立てる。
 */
public class ExpressionBuilder {
	private final ModelFactory factory;

	private Expression context;

	public ExpressionBuilder(ModelFactory factory, Expression context) {
		this.factory = factory;
		this.context = context;
	}

	public ExpressionBuilder method(String name, Expression... arguments) {
		return method(factory.newSimpleName(name), arguments);
	}

	public ExpressionBuilder method(SimpleName name, Expression... arguments) {
		return chain("." + name + "(" + Node.join(Arrays.asList(arguments), "", ", ", "") + ")");
	}

	public ExpressionBuilder field(SimpleName name) {
		return chain("." + name);
	}

	public ExpressionBuilder assignFrom(Expression value) {
		return chain(" = " + value);
	}

	public Expression toExpression() {
		return context;
	}

	public Statement toStatement() {
		return new Node(context + ";");
	}

	public Statement toReturnStatement() {
		return factory.newReturnStatement(context);
	}

	private ExpressionBuilder chain(String rest) {
		context = new Node(context + rest);
		return this;
	}
}
