package lambdas;

/** Base of a function object taking arity arguments. */
public abstract class LambdaBase {
    protected LambdaBase(int arity) {
    }
}
