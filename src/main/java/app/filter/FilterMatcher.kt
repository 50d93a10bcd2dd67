/*
 * Evaluates a tree of filter conditions against a parameter set built from the application and the
 * synced config. matches recurses through AND, OR and NOT nodes and sends every other node to
 * matchField, which picks one PubPara value by the condition's field name. compareField then sorts
 * that value into a string or long comparison for compareValues, which applies the operator.
 * pubPara is built on the first matches call if unset and then reused until initPubPara runs
 * again.
 */
package app.filter

import androidx.appcompat.widget.N1_2
import app.input.AppGlobals
import app.strings.StringDecoder
import com.syradex.lib.scommon.FilterCond
import com.syradex.lib.scommon.Op
import com.syradex.lib.scommon.PubPara
import ConfigRegistry.GlobalHolder
import app.collections.ListJoiner

class FilterMatcher {

    @JvmField
    var pubPara: PubPara? = null

    fun initPubPara() {
        // The map is only an intermediate step; only the converted PubPara is kept.
        val map = ParamBuilder.buildParams(AppGlobals.application, GlobalHolder.syncConfig)
        pubPara = ParamBuilder.toPubPara(map)
        if (AppFlags.debugEnabled) AppLogger.debug(
            StringDecoder.decodeString("Rsxmj}Gligoiv"),
            StringDecoder.decodeString("gyvvirxTyfTeveqA") + pubPara
        )
    }

    fun  matches(cond: FilterCond?, traceEnabled: Boolean): Boolean {
        // A null condition never matches, including a null child inside an AND, OR or NOT node.
        if (cond == null) {
            AppLogger.debug(StringDecoder.decodeString("Rsxmj}Gligoiv"), StringDecoder.decodeString("rsxmj}JmpxivGligo> i|t rypp"))
            return false
        }
        if (pubPara == null) initPubPara()

        var result: Boolean
        when (cond.op) {
            Op.OP_AND -> {
                // Children run with tracing off, so only the top-level call logs. An empty AND
                // list gives true.
                result = cond.sub_conds.all { matches(it, traceEnabled = false) }
            }
            Op.OP_OR -> {
                // An empty OR list gives false.
                result = cond.sub_conds.any { matches(it, traceEnabled = false) }
            }
            Op.OP_NOT -> {
                // Only the first sub-condition is negated; any further ones are ignored.
                val subCond = ListJoiner.firstOrNull(cond.sub_conds)
                // A NOT node with no child gives false, not true.
                result = subCond?.let { fc ->  !matches(fc, traceEnabled = false) } ?: false
            }
            else -> {
                // The local copy lets the mutable property be smart-cast. The null branch covers
                // initPubPara leaving pubPara null.
                val pp = pubPara
                result = if (pp == null) false else matchField(pp, cond)
            }
        }
        if (traceEnabled) {
            AppLogger.debug( StringDecoder.decodeString("Rsxmj}Gligoiv"),
                StringDecoder.decodeString("rsxmj}JmpxivGligo> i|tA")
                        + cond.raw_expr
                        + StringDecoder.decodeString(" viwypxA")
                        + result
            )
        }
        return result
    }

    /** 按字段名取 PubPara 中的值并比较；未知字段视为匹配 */
    private fun matchField(pp: PubPara, cond: FilterCond): Boolean {
        val name = cond.field_name
        // Branches are tried top to bottom and the first hit wins, so reordering entries can
        // change which field is read.
        return when {
            N1_2.fg(decodeFieldName("gsy"),  name) -> compareField(pp.cou, cond)
            N1_2.fg(decodeFieldName("kirhiv"),  name) -> compareField(pp.gender.value, cond)
            N1_2.fg(decodeFieldName("per"),  name) -> compareField(pp.lan, cond)
            N1_2.fg(decodeFieldName("zivg"),  name) -> compareField(pp.verc, cond)
            N1_2.fg(decodeFieldName("ziv"),  name) -> compareField(pp.ver, cond)
            N1_2.fg(decodeFieldName("fm~cziv"),  name) -> compareField(pp.biz_ver, cond)
            N1_2.fg(decodeFieldName("vip"),  name) -> compareField(pp.rel, cond)
            N1_2.fg(decodeFieldName("hmh"),  name) -> compareField(pp.did, cond)
            N1_2.fg(decodeFieldName("tok"),  name) -> compareField(pp.pkg, cond)
            N1_2.fg(decodeFieldName("gle"),  name) -> compareField(pp.cha, cond)
            N1_2.fg(decodeFieldName("swcx}ti"),  name) -> compareField(pp.os_type.value, cond)
            N1_2.fg(decodeFieldName("swcziv"),  name) -> compareField(pp.os_ver, cond)
            N1_2.fg(decodeFieldName("swcetmcziv"),  name) -> compareField(pp.os_api_ver, cond)
            N1_2.fg(decodeFieldName("wyfcgle"),  name) -> compareField(pp.sub_cha, cond)
            else -> true
        }
    }

    private fun compareField(fieldValue: Any?, cond: FilterCond): Boolean {
        // Numbers are widened to Long, so an Int field of 3 is compared as 3L against int_val.
        // Null and other types always match.
        return when (fieldValue) {
            is String -> compareValues(fieldValue, cond.str_val, cond.str_vals, cond.op)
            is Number -> compareValues(fieldValue.toLong(), cond.int_val, cond.int_vals, cond.op)
            else -> true
        }
    }

    /** 解码字段名 */
    private fun decodeFieldName(encrypted: String): CharArray {
        val out = CharArray(encrypted.length)
        for (i in encrypted.indices) {
            var c = encrypted[i].code
            // Rotates printable codes back by 4 within the 94-wide range, wrapping at the low end.
            // For example, 33 becomes 33 + (-4).mod(94) = 123. Codes outside 33..127, such as
            // space, stay unchanged.
            if (c in 33..127) c = 33 + (c - 37).mod(94)
            out[i] = c.toChar()
        }
        return out
    }

    companion object {
        /** 泛型比较 */
        @JvmStatic
        fun <T : Comparable<T>> compareValues(av: T, cv: T, cvs: List<T>, op: Op): Boolean {
            // Operators not listed here, such as AND or OR, give false. IN with an empty list is
            // false, and NOT_IN with an empty list is true.
            return when (op) {
                Op.OP_EQUAL -> av == cv
                Op.OP_NE -> av != cv
                Op.OP_GT -> av > cv
                Op.OP_GTE -> av >= cv
                Op.OP_LT -> av < cv
                Op.OP_LTE -> av <= cv
                Op.OP_IN -> cvs.any { it == av }
                Op.OP_NOT_IN -> !cvs.any { it == av }
                else -> false
            }
        }
    }
}
