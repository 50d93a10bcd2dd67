/*
 * Holds one PersonalDecorationsData reference fixed at construction. The constructor stores the
 * reference as given, without copying.
 */
package app.call.model;

import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData;

public final class DecorationsHolder {
    public final PersonalDecorationsData decorations;

    public DecorationsHolder(PersonalDecorationsData decorations) {
        this.decorations = decorations;
    }
}
