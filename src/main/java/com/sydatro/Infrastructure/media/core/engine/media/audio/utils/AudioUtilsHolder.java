/*
 * Empty Tag marker type holding an equally empty nested Tag placeholder type.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import app.tagging.Tag;

public final class AudioUtilsHolder implements Tag {

    public static final class Placeholder implements Tag{
    }
}
