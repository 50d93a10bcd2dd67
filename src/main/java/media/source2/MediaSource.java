/*
 * Read-only description of a media source: its context, version pair, name, index, size, Uri and
 * two Animation2 values.
 */
package media.source2;

import android.content.Context;
import android.net.Uri;

import animation.Animation2;

public interface MediaSource
{
    Context        getContext  ();
    IntPair        getVersion  ();
    String         getName     ();
    int            getIndex    ();
    Animation2     getMetadata ();
    Animation2     getExtras   ();

    int            getSize     ();

    Uri            getUri      ();
}
