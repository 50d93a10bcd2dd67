/*
 * Holds an immutable pair of ints and formats it as major, then a one-character separator, then
 * minor.
 */
package media.source2;

import Builders.CharArrayAppender;

import androidx.appcompat.widget.DB;

public final class IntPair
{
    public final int major;
    public final int minor;


    public IntPair (int major, int minor)
    {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final String toString ()
    {
        final StringBuilder builder = new StringBuilder();
        builder.append( major );
        // decode the separator
        final char[] separator = new char[1];
        for (int i = 0; i < 1; i++)
        {
            // The separator comes from a one-character constant, passed through DB.hW when its
            // code is between 33 and 127, with a negative result raised by 94 before 33 is added.
            int c = "|".charAt( i );
            if (c <= 127 && c >= 33)
            {
                int shifted = DB.hW( c, 33, 4, 94 );
                if (shifted < 0) shifted += 94;
                c = shifted + 33;
            }
            separator[i] = (char) c;
        }
        CharArrayAppender.append( separator, builder );
        return builder.append( minor ).toString();
    }
}
