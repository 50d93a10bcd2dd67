/*
 * Holds one detail entry with an optional nested ItemRecord and LabelTriple, and renders it as
 * text field by field. As a data class it gets generated equals, hashCode and copy over all eight
 * fields, while toString is hand-written and appends the fields in declaration order.
 */
package app.model7

import app.strings.ReviewConfig
import unnamed.IntFieldWriter
import unnamed.StringFieldWriter

data class DetailRecord(
        var header: String? = "",
        val kind: Int = 0,
        var rank: Int = 0,
        var item: ItemRecord? = null,
        var meta: LabelTriple? = null,
        var subtitle: String? = "",
        var footer: String? = "",
        var note: String? = ""
)

{
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("PmziKeqi[srMrjs,ymhA"))
        StringFieldWriter.appendPair(builder, header, "0 gsmrwA")
        IntFieldWriter.appendIndexed(builder, kind, "0 hmwtpe}GsmrwA")
        IntFieldWriter.appendIndexed(builder, rank, "0 ywivMrjsA")
        // Nested records are appended through their own toString, and a null one is written as the
        // text null.
        builder.append(item)
        builder.append(ReviewConfig.decodeString("0 keqiMrjsA"))
        builder.append(meta)
        builder.append(ReviewConfig.decodeString("0 gyvvirg}X}tiA"))
        StringFieldWriter.appendPair(builder, subtitle, "0 gyvvirg}MgsrA")
        StringFieldWriter.appendPair(builder, footer, "0 gyvvirg}Xi|xA")
        return androidx.appcompat.view.menu.al_2.al(builder, note, ')')
    }
}
