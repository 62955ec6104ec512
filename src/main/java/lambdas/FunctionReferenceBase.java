package lambdas;

/** Base of a function object that wraps the function name of owner; nothing reads the description. */
public abstract class FunctionReferenceBase extends LambdaBase {
    protected FunctionReferenceBase(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity);
    }
}
