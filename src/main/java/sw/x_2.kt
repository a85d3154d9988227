/*
 * Function type that combines Function with the JVM FunctionBase, which exposes an arity.
 */
package sw

@SinceKotlin("1.3")
public interface x_2<out R> : Function<R>, kotlin.jvm.internal.FunctionBase<R>
