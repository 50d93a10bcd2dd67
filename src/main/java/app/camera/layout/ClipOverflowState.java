/*
 * Preset overflow value of type Clip; CLIP is one shared instance, and zeros and nulls fill the
 * other superclass arguments.
 */
package app.camera.layout;

@qp5.g
public final class ClipOverflowState extends Jj.xj {
    public static final ClipOverflowState CLIP = new ClipOverflowState(Jj.xj.g.Clip);

    public ClipOverflowState(Jj.xj.g type) {
        super(type, 0, 0, null, null);
    }
}
