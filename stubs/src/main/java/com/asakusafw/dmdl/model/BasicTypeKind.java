// Stand-in for the Asakusa DMDL compiler (com.asakusafw.dmdl): only what PigStorageDriver calls, and the start in Main.
package com.asakusafw.dmdl.model;

public enum BasicTypeKind {
	BYTE, SHORT, INT, LONG, FLOAT, DOUBLE, TEXT, BOOLEAN, DECIMAL, DATE, DATETIME,
}
