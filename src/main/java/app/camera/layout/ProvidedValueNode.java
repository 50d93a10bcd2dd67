/*
 * Supplies parent data carrying this node's alignment. It reuses an incoming Jj.acf, or creates
 * one when the incoming object is anything else, then sets that object's fg to a Jj.sc.bD built
 * from alignment.
 */
package app.camera.layout;

public final class ProvidedValueNode extends ahN.jY.bD implements aEW.aws {

    public ahN.al_2.aK alignment;

    @Override
    public final Object amF(aVv.al_2 scope, Object obj) {
        Jj.acf parentData;
        if (obj instanceof Jj.acf) {
            parentData = (Jj.acf) obj;
        } else {
            parentData = null;
        }
        // A null or foreign incoming object leads to a new Jj.acf(0).
        if (parentData == null) {
            parentData = new Jj.acf(0);
        }
        int ignored = Jj.sc.u;
        parentData.fg = new Jj.sc.bD(this.alignment);
        return parentData;
    }
}
