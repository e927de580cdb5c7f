// Stand-in for the Java DOM of the Asakusa DMDL compiler (com.ashigeru.lang.java.model): only what PigStorageDriver calls.
package com.ashigeru.lang.java.model.syntax;

import static com.ashigeru.lang.java.model.syntax.Node.join;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 構文要素を生成する。各要素はそのJavaソースコードとして描画される。
 */
public class ModelFactory {

	public SimpleName newSimpleName(String name) {
		return new Node(name);
	}

	public Expression newLiteral(String token) {
		return new Node(token);
	}

	public Expression newThis() {
		return new Node("this");
	}

	public Expression newArrayInitializer(Expression... elements) {
		return new Node("{" + join(Arrays.asList(elements), "", ", ", "") + "}");
	}

	public Expression newCastExpression(Type type, Expression expression) {
		return new Node("(" + type + ") " + expression);
	}

	public Expression newClassLiteral(Type type) {
		return new Node(type + ".class");
	}

	public Expression newClassInstanceCreationExpression(Type type, Expression... arguments) {
		return newClassInstanceCreationExpression(null, Collections.emptyList(), type, Arrays.asList(arguments), null);
	}

	public Expression newClassInstanceCreationExpression(Expression qualifier, List<? extends Type> typeArguments,
			Type type, List<? extends Expression> arguments, List<? extends TypeBodyDeclaration> body) {
		return new Node((qualifier == null ? "" : qualifier + ".") + "new " + join(typeArguments, "<", ", ", "> ")
				+ type + "(" + join(arguments, "", ", ", "") + ")" + (body == null ? "" : " " + body(body, "\n\n")));
	}

	public Type newParameterizedType(Type type, Type... arguments) {
		return new Node(type + join(Arrays.asList(arguments), "<", ", ", ">"));
	}

	/**
	 * In this stub the bound kind is ignored and every wildcard renders as an upper bound. The
	 * library's factory instead renders whichever bound kind it is given.
	 */
	public Type newWildcard(WildcardBoundKind kind, Type bound) {
		return new Node("? extends " + bound);
	}

	public FormalParameterDeclaration newFormalParameterDeclaration(Type type, SimpleName name) {
		return new Node(type + " " + name);
	}

	public Statement newReturnStatement(Expression expression) {
		return new Node("return" + (expression == null ? "" : " " + expression) + ";");
	}

	public Statement newThrowStatement(Expression expression) {
		return new Node("throw " + expression + ";");
	}

	public Statement newLocalVariableDeclaration(Type type, SimpleName name, Expression initializer) {
		return new Node(type + " " + name + (initializer == null ? "" : " = " + initializer) + ";");
	}

	public Statement newIfStatement(Expression condition, Statement thenStatement, Statement elseStatement) {
		return new Node("if (" + condition + ") " + asBlock(thenStatement)
				+ (elseStatement == null ? "" : " else " + asBlock(elseStatement)));
	}

	public Statement newTryStatement(Block tryBlock, List<? extends CatchClause> catchClauses, Block finallyBlock) {
		return new Node("try " + tryBlock + join(catchClauses, " ", " ", "")
				+ (finallyBlock == null ? "" : " finally " + finallyBlock));
	}

	public CatchClause newCatchClause(FormalParameterDeclaration parameter, Block body) {
		return new Node("catch (" + parameter + ") " + body);
	}

	public Block newBlock(Statement... statements) {
		return newBlock(Arrays.asList(statements));
	}

	public Block newBlock(List<? extends Statement> statements) {
		return new Node(body(statements, "\n"));
	}

	public TypeBodyDeclaration newFieldDeclaration(Javadoc javadoc, List<? extends Attribute> modifiers, Type type,
			SimpleName name, Expression initializer) {
		return new Node(header(javadoc, modifiers) + type + " " + name
				+ (initializer == null ? "" : " = " + initializer) + ";");
	}

	public TypeBodyDeclaration newMethodDeclaration(Javadoc javadoc, List<? extends Attribute> modifiers,
			Type returnType, SimpleName name, List<? extends FormalParameterDeclaration> formalParameters,
			List<? extends Statement> statements) {
		return newMethodDeclaration(javadoc, modifiers, Collections.emptyList(), returnType, name, formalParameters,
				0, Collections.emptyList(), newBlock(statements));
	}

	public TypeBodyDeclaration newMethodDeclaration(Javadoc javadoc, List<? extends Attribute> modifiers,
			List<? extends TypeParameterDeclaration> typeParameters, Type returnType, SimpleName name,
			List<? extends FormalParameterDeclaration> formalParameters, int extraDimensions,
			List<? extends Type> exceptionTypes, Block body) {
		return new Node(header(javadoc, modifiers) + join(typeParameters, "<", ", ", "> ") + returnType + " " + name
				+ "(" + join(formalParameters, "", ", ", "") + ")"
				+ String.join("", Collections.nCopies(extraDimensions, "[]"))
				+ join(exceptionTypes, " throws ", ", ", "") + (body == null ? ";" : " " + body));
	}

	public ClassDeclaration newClassDeclaration(Javadoc javadoc, List<? extends Attribute> modifiers,
			SimpleName name, List<? extends TypeParameterDeclaration> typeParameters, Type superClass,
			List<? extends Type> superInterfaceTypes, List<? extends TypeBodyDeclaration> members) {
		return new Node(header(javadoc, modifiers) + "class " + name + join(typeParameters, "<", ", ", ">")
				+ (superClass == null ? "" : " extends " + superClass)
				+ join(superInterfaceTypes, " implements ", ", ", "") + " " + body(members, "\n\n"));
	}

	private Statement asBlock(Statement statement) {
		return statement.toString().startsWith("{") ? statement : newBlock(statement);
	}

	private static String header(Javadoc javadoc, List<? extends Attribute> modifiers) {
		StringBuilder buf = new StringBuilder();
		if (javadoc != null) {
			buf.append(javadoc).append('\n');
		}
		for (Attribute attribute : modifiers) {
			buf.append(attribute).append(attribute.toString().startsWith("@") ? '\n' : ' ');
		}
		return buf.toString();
	}

	private static String body(List<?> elements, String separator) {
		return "{\n" + join(elements, "", separator, "\n").replaceAll("(?m)^(?=.)", "\t") + "}";
	}
}
