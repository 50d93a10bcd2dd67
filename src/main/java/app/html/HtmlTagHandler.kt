/*
 * Lets a callback take over chosen tags while Android's Html parser builds spanned text. At the
 * first handleTag call, the handler installs itself as the reader's content handler. It then
 * passes every SAX event on to the handler it replaced, except the start and end of elements the
 * callback claims. fromHtml parses a fixed prefix plus the source with a new handler each time,
 * since each handler holds state for one parse.
 */
package app.html

import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spanned
import com.google.common.collect.aK
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator
import org.xml.sax.XMLReader

class HtmlTagHandler(private val handler: TagCallback) : Html.TagHandler, ContentHandler {

    private var output: Editable? = null
    private var delegate: ContentHandler? = null
    /**
     * One entry per open element, true when the callback claimed its start, so endElement forwards
     * exactly the ends whose starts went through.
     */
    private val openTags = ArrayDeque<Boolean>()

    override fun startElement(
        uri: String?,
        localName: String?,
        qName: String?,
        attributes: Attributes?
    ) {
        val handled = handler.onTag(true, localName, output, attributes)
        openTags.addLast(handled)
        if (!handled) {
            delegate?.startElement(uri, localName, qName, attributes)
        }
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        // An empty stack yields null, which is not false, so the end is then not forwarded.
        if (openTags.removeLastOrNull() == false) {
            delegate?.endElement(uri, localName, qName)
        }
        // The callback sees every closing tag, claimed or not, and its return value is ignored
        // here.
        handler.onTag(false, localName, output, null)
    }

    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        // Only the first call acts, and later calls find delegate set and return. That first call
        // needs a non-null reader.
        if (delegate == null) {
            this.output = output
            delegate = xmlReader!!.contentHandler
            xmlReader.contentHandler = this
            // The delegate already opened the element that triggered this call, so a false entry
            // lets its end be forwarded too.
            openTags.addLast(false)
        }
    }

    override fun setDocumentLocator(locator: Locator?) {
        delegate?.setDocumentLocator(locator)
    }

    override fun startDocument() {
        delegate?.startDocument()
    }

    override fun endDocument() {
        delegate?.endDocument()
    }

    override fun startPrefixMapping(prefix: String?, uri: String?) {
        delegate?.startPrefixMapping(prefix, uri)
    }

    override fun endPrefixMapping(prefix: String?) {
        delegate?.endPrefixMapping(prefix)
    }

    override fun characters(ch: CharArray?, start: Int, length: Int) {
        delegate?.characters(ch, start, length)
    }

    override fun ignorableWhitespace(ch: CharArray?, start: Int, length: Int) {
        delegate?.ignorableWhitespace(ch, start, length)
    }

    override fun processingInstruction(target: String?, data: String?) {
        delegate?.processingInstruction(target, data)
    }

    override fun skippedEntity(name: String?) {
        delegate?.skippedEntity(name)
    }

    class HtmlSpanner {
        companion object {
            fun fromHtml(source: String, getter: Html.ImageGetter?, callback: TagCallback): Spanned {
                // Decodes the fixed prefix placed before the source.
                val chars = CharArray(9)
                // Codes 33 to 127 are moved down by 37 and wrapped into 33..126, while other codes
                // are kept. For example, 35 gives -2, then 92 after adding 94, then 125.
                for (i in 0 until 9) {
                    var c = "@mrnigx3B"[i].code
                    if (c <= 127 && c >= 33) {
                        c -= 37
                        var shifted = c % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        c = shifted + 33
                    }
                    chars[i] = c.toChar()
                }
                val prefix = String(chars)
                // On API 24 and above the combined text goes through aK.u instead of
                // Html.fromHtml.
                return if (Build.VERSION.SDK_INT >= 24) {
                    aK.u(prefix + source, getter, HtmlTagHandler(callback))
                } else {
                    Html.fromHtml(prefix + source, getter, HtmlTagHandler(callback))
                }
            }
        }
    }

    interface TagCallback {
        /**
         * Returning true for an opening tag keeps Html from seeing that element's start and end.
         * output is the text being built, and attributes is null on closing calls.
         */
        fun onTag(opening: Boolean, tag: String?, output: Editable?, attributes: Attributes?): Boolean
    }
}
