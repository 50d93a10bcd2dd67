// Stand-in for the SVGA file format's movie message (the player library is not served): only
// the audio list that callers count.
package com.opensource.svgaplayer.proto;

import java.util.ArrayList;
import java.util.List;

public final class MovieEntity {
    public final List<Object> audios = new ArrayList<>();
}
