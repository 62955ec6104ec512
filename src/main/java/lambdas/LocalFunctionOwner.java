package lambdas;

/** Owner of functions declared locally, inside another function. */
public final class LocalFunctionOwner {
    private LocalFunctionOwner() {
    }
}
