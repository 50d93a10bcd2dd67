/*
 * Mutable key made of an EventScene and an int id. Equality needs the same id and the identical
 * scene reference. toString writes a decoded label, the id, another label and the scene.
 */
package app.call.model;

import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import unnamed.StringHelper;

public final class EventSceneKey {
    public EventScene scene;
    public int sceneId;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof EventSceneKey)) return false;
        EventSceneKey that = (EventSceneKey) object;
        if (this.sceneId != that.sceneId) return false;
        return this.scene == that.scene;
    }

    @Override
    public int hashCode() {
        // Hash is 31 * sceneId + scene.hashCode(); for example, sceneId 2 gives 62 plus the
        // scene's hash. A null scene throws NullPointerException here. Changing either field while
        // the key sits in a hash map loses the entry.
        int result = this.sceneId;
        result *= 31;
        return result + this.scene.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(ReviewConfig.decodeString("XewoViglevkiKymhiIzirx,stirTe}GsyrxA"));
        StringHelper.append(builder, this.sceneId, "0 izirxWgiriA");
        return builder
                .append(this.scene)
                .append(')')
                .toString();
    }
}
