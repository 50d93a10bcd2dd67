/*
 * Models a specie amount together with instruction lines, a currency count and a currency icon,
 * all read from JSON by Gson. Only specie is public. The other three fields are private but are
 * still compared in equals, mixed into hashCode and printed by toString.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import strings.StringTable

class SpecieInfo {
    @SerializedName("specie")
    val specie: Float = 0.0f
    @SerializedName("instruction")
    private val instruction: List<String>? = ArrayList()
    @SerializedName("specie_currency")
    private val specieCurrency: Int = 0
    @SerializedName("currency_icon")
    private val currencyIcon: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This uses an is check instead of comparing javaClass, so an instance of a subclass can
        // pass this step.
        if (other !is SpecieInfo) return false

        // Float.compareTo treats NaN as equal to NaN and 0.0f as greater than -0.0f. This agrees
        // with Float.hashCode, so equal objects keep equal hashes.
        if (specie.compareTo(other.specie) != 0) return false
        if (instruction != other.instruction) return false
        if (specieCurrency != other.specieCurrency) return false
        if (currencyIcon != other.currencyIcon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = specie.hashCode()
        result = 31 * result + instruction.hashCode()
        result = 31 * result + specieCurrency
        result = 31 * result + currencyIcon.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringTable.decode("PmziKeqiWtigmiMrjs,wtigmiA"))
        builder.append(specie)
        builder.append(StringTable.decode("0 mrwxvygxmsrA"))
        builder.append(instruction)
        builder.append(StringTable.decode("0 wtigmiGyvvirg}A"))
        builder.append(specieCurrency)
        builder.append(StringTable.decode("0 gyvvirg}MgsrA"))
        builder.append(currencyIcon)
        builder.append(')')
        return builder.toString()
    }
}
