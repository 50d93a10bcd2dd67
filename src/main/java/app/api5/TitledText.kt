/*
 * Pairs a non-null title with a non-null subtitle and gives them value equality plus a labelled
 * text form.
 */
package app.api5

import androidx.appcompat.view.menu.al_2
import app.strings.ReviewConfig
import unnamed.BuilderParts

class TitledText(
    val title: String,
    val subtitle: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitledText) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    /**
     * Order matters here: swapping title and subtitle changes the hash even though the same two
     * strings are involved.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("EyhmxTewwIzirx,ymhA"))
        BuilderParts.appendField(builder, title, "0 eyhmxX}tiA")
        // The title goes through BuilderParts.appendField. The final string is whatever al_2.al
        // returns for the builder, the subtitle and ')'.
        return al_2.al(builder, subtitle, ')')
    }
}
