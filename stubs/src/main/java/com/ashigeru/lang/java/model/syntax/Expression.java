// Stand-in for the Java DOM of the Asakusa DMDL compiler (com.ashigeru.lang.java.model): only what PigStorageDriver calls.
package com.ashigeru.lang.java.model.syntax;

public interface Expression {}
