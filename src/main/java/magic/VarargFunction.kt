package magic

import kotlin.jvm.internal.FunctionBase as FunctionWithArity

/**
 * A function that takes a variable number of arguments.
 */
@SinceKotlin("1.3")
public interface VarargFunction<R> : FunctionBase<R>, FunctionWithArity<R> {

    /**
     * Takes any number of arguments. Implementations report their own arity.
     */
    public abstract fun invokeVararg(vararg args: Any?): R

    public override val arity: Int
}
