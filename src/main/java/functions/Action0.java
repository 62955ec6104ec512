package functions;

public interface Action0 {
    Object invoke();
}
