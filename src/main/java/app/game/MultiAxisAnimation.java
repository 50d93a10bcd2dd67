package app.game;

public final class MultiAxisAnimation implements ValueProvider {
    public final DampedSpring[] dimensions;

    public MultiAxisAnimation(float f, float f2, CallRole callRole) {
        int size = callRole.getSize();
        DampedSpring[] dampedSpringArr = new DampedSpring[size];
        // One spring per component of callRole. All share f and f2, and each starts from its own
        // component.
        for (int i = 0; i < size; i++) {
            dampedSpringArr[i] = new DampedSpring(f, f2, callRole.get(i));
        }
        this.dimensions = dampedSpringArr;
    }

    @Override
    public final SpringModel get(int i) {
        // i must be below the size of the callRole given to the constructor, or the array access
        // throws.
        return this.dimensions[i];
    }
}
