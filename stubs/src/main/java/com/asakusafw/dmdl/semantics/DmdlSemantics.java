// Stand-in for the Asakusa DMDL compiler (com.asakusafw.dmdl): only what PigStorageDriver calls, and the start in Main.
package com.asakusafw.dmdl.semantics;

/**
 * DMDLの意味モデル全体。ドライバは次の{@link com.asakusafw.dmdl.java.emitter.EmitContext}へ渡すだけである。
 */
public class DmdlSemantics {
}
