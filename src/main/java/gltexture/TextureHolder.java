/*
 * Records a texture's Settings target and its GL texture id, which stays -1 until assigned.
 */
package gltexture;

import app.tagging.Tag;

import texture.Settings;

public class TextureHolder implements Tag {
    public final Settings target;

    public int textureId = -1;

    public TextureHolder(Settings target) {
        this.target = target;
        Settings normal = Settings.NORMAL;
    }
}
