/*
 * Turns a name followed by a token-delimited value list into a JSONPObject whose parameters are
 * those values in order. The name is one symbol, or two symbols joined by a one-character
 * separator. Each value is parsed with the parser's general parse method. Any token other than the
 * expected opener, continuation or closer raises JSONException with lexer.info() appended.
 */
package app.platform.compat;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONPObject;

import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.SymbolTable;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import text.BooleanAppender;
import unnamed.StringBuilders;

import java.lang.reflect.Type;

/**
 * Reads a symbol as the type key, which may be extended by a second symbol, then a delimited
 * sequence of values into a JSONPObject (the function name and its parameters).
 */
public final class JsonObjectDeserializer
        implements ObjectDeserializer {

    @Override
    public final <T> T deserialze(
            final DefaultJSONParser parser, final Type type, final Object fieldName) {

        final JSONLexer lexer = parser.lexer;

        SymbolTable keyToken = parser.symbolTable;

        java.lang.String aTypeKey = lexer.scanSymbol(keyToken);
        lexer.nextToken();

        // Token 25 after the first symbol means a second symbol follows; without it the first
        // symbol alone is the name.
        if (lexer.token() == 25) {
            String typeName = lexer.scanSymbol(keyToken);
            StringBuilder builder = BooleanAppender.newBuilder(aTypeKey);
            // The one-character separator is built with the same four-place shift within 33..126
            // used elsewhere in this package.
            char[] separator = new char[1];
            int c = "2".charAt(0);
            // rotate printable ASCII within the 94-character range
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                c = (shifted < 0 ? shifted + 94 : shifted) + 33;
            }
            separator[0] = (char) c;
            // The name becomes the first symbol, then the separator, then the second symbol; the
            // builder passed in was created from the first symbol.
            aTypeKey = StringBuilders.appendAndBuild(separator, builder) + typeName;
            lexer.nextToken();
        }

        final JSONPObject map = new JSONPObject(aTypeKey);

        // Only token 10 may open the value list; a name with no list is rejected at once.
        if (lexer.token() == 10) {
            lexer.nextToken();
            while (true) {
                // Items are parsed with a null field name and added in the order read; token 16
                // after an item moves on to the next one.
                Object item = parser.parse(null);
                map.addParameter(item);
                if (lexer.token() == 16) {
                    lexer.nextToken();
                    continue;
                }
                // Token 11 closes the list; a token 24 straight after it is consumed too, so the
                // caller resumes past it.
                if (lexer.token() == 11) {
                    lexer.nextToken();
                    if (lexer.token() == 24) {
                        lexer.nextToken();
                    }
                    return (T) map;
                } else {
                    // Any other token after an item aborts with a 16-character shifted message
                    // followed by lexer.info().
                    char[] message = new char[16];
                    for (int i = 0; i < 16; i++) {
                        int ch = "mppikep nwsrt > ".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int shifted = ch % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        message[i] = (char) ch;
                    }
                    throw new JSONException(new java.lang.StringBuilder()
                            .append(new String(message))
                            .append(lexer.info())
                            .toString());
                }
            }
        } else {
            char[] message = new char[16];
            for (int i = 0; i < 16; i++) {
                int ch = "mppikep nwsrt > ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                message[i] = (char) ch;
            }
            throw new JSONException(new java.lang.StringBuilder()
                    .append(new String(message))
                    .append(lexer.info())
                    .toString());
        }
    }

    /**
     * Returns 0, so no fast-match token is declared.
     */
    @Override
    public final int getFastMatchToken() {
        return 0;
    }
}
