package function;

public interface Mapper<I, O> {
    O apply(I value);
}
