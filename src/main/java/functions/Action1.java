package functions;

public interface Action1 {
    Object invoke(Object obj);
}
