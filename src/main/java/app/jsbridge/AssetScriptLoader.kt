package app.jsbridge

import Builders.CharArrayAppender
import device2.DeviceInfo2
import app.response.ResponseBuilder
import app.strings.StringDecoder
import assets.AssetOpener
import com.syradex.lib.js_bridge.model.JsBridgeResponseModel

/**
 * Evaluates a bridge script in the monitor's WebView, then sends a registration response, marks
 * the monitor ready and schedules a flush.
 */
internal class AssetScriptLoader(private val monitor: JsBridge) {

    fun load() {
        val wv = monitor.webView
        val mode = StringBuilder().apply {
            CharArrayAppender.append(shiftChars("nezewgvmtx>"), this)
        }.toString()

        val ctx = monitor.context

        // Any exception while opening or reading the asset falls back to the built-in script
        // below, so a script is always evaluated.
        fun readScript(): String = try {
            val fn = String(shiftChars("ErhvsmhNwFvmhki2nw"))

            AssetOpener.open(ctx.assets, fn).bufferedReader().useLines { lines ->
                val sb = StringBuilder()
                val psk = String(shiftChars("b`w.332."))
                // Regex.matches needs the whole line to match, so only lines matching the pattern
                // in full are dropped.
                val regex = Regex(psk)
                lines.forEach { line ->
                    if (!regex.matches(line)) {
                        sb.append(line)
                    }
                }
                // Kept lines are joined with no separator, so the line breaks of the asset are not
                // kept.
                sb.toString()
            }
        } catch (e: Exception) {
            // Built-in script used when the asset cannot be read
            String(
                shiftChars(
                    ",jyrgxmsr,- !\n    mj ,{mrhs{2NWFvmhki- !\n        vixyvr?\n    #\n\n    mj ,%{mrhs{2srivvsv- !\n        {mrhs{2srivvsv A jyrgxmsr,qwk0 yvp0 pmri- !\n            gsrwspi2psk,&NWFvmhki> IVVSV>& / qwk / &D& / yvp / &>& / pmri-?\n        #\n    #\n    {mrhs{2NWFvmhki A !\n        vikmwxivLerhpiv> vikmwxivLerhpiv0\n        geppLerhpiv> geppLerhpiv0\n        cjixglQiwwekiUyiyi> cjixglQiwwekiUyiyi0\n        clerhpiQiwweki> clerhpiQiwweki\n    #?\n\n    zev tswxQiwwekiUyiyi A _a?\n    zev qiwwekiLerhpivw A !#?\n\n    zev viwtsrwiGeppfegow A !#?\n    zev yrmuyiMh A 5?\n\n    jyrgxmsr vikmwxivLerhpiv,reqi0 lerhpiv- !\n        qiwwekiLerhpivw_reqia A lerhpiv?\n    #\n\n    jyrgxmsr geppLerhpiv,reqi0 hexe0 viwtsrwiGeppfego- !\n        zev qiwweki A ! x}ti>+viu+0 reqi>reqi0 hexe>hexe #?\n        mj ,evkyqirxw2pirkxl AA 6 ** x}tisj hexe AA +jyrgxmsr+- !\n            viwtsrwiGeppfego A hexe?\n            hexe A rypp?\n        #\n        mj ,viwtsrwiGeppfego- !\n            zev mh A +{ifc+/,yrmuyiMh//-/+c+/ri{ Hexi,-2kixXmqi,-?\n            viwtsrwiGeppfegow_mha A viwtsrwiGeppfego?\n            qiwweki_+mh+a A mh?\n        #\n        ctswxQiwweki,qiwweki-?\n    #\n\n    jyrgxmsr ctswxQiwweki,qiwweki- !\n        tswxQiwwekiUyiyi2tywl,qiwweki-?\n        mj ,{mrhs{2{ifomx- !\n            {mrhs{2{ifomx2qiwwekiLerhpivw2geppRexmzi2tswxQiwweki,rypp-\n        #ipwi !\n             {mrhs{2ErhvsmhNWFvmhki2geppRexmzi,-?\n        #\n    #\n\n    jyrgxmsr cjixglQiwwekiUyiyi,- !\n        zev qiwwekiUyiyiWxvmrk A NWSR2wxvmrkmj},tswxQiwwekiUyiyi-?\n        tswxQiwwekiUyiyi A _a?\n        vixyvr qiwwekiUyiyiWxvmrk?\n    #\n\n    jyrgxmsr nwsrIwgeti,wxv-  !\n        vixyvr wxv2vitpegi,3`r3k0 &``r&-2vitpegi,3`v3k0 &``v&-2vitpegi,3`x3k0 &``x&-?\n    #\n\n    jyrgxmsr clerhpiQiwweki,qiwwekiNWSR- !\n        zev qiwweki A NWSR2tevwi,nwsrIwgeti,qiwwekiNWSR--?\n        zev x}ti A qiwweki2x}ti2xsPs{ivGewi,-?\n        zev viwtsrwiGeppfego?\n\n        mj ,x}ti AA +viwt+- !\n            viwtsrwiGeppfego A viwtsrwiGeppfegow_qiwweki2mha?\n            mj ,%viwtsrwiGeppfego- !\n                vixyvr?\n            #\n            viwtsrwiGeppfego,qiwweki2hexe-?\n            hipixi viwtsrwiGeppfegow_qiwweki2mha?\n        #\n        ipwi mj ,x}ti AA +viu+- !\n            mj ,qiwweki2mh- !\n                viwtsrwiGeppfego A jyrgxmsr,hexe- !\n                    ctswxQiwweki,! x}ti>+viwt+0 reqi>qiwweki2reqi0 mh>qiwweki2mh0 hexe>hexe #-?\n                #?\n            #\n\n            zev lerhpiv A qiwwekiLerhpivw_qiwweki2reqia?\n            mj ,%lerhpiv- !\n                gsrwspi2psk,&NWFvmhki> [EVRMRK> rs lerhpiv jsv qiwweki jvsq Rexmzi>&0 qiwweki-?\n            # ipwi !\n                lerhpiv,qiwweki2hexe0 viwtsrwiGeppfego-?\n            #\n        #\n    #\n\n    wixXmqisyx,cgeppNFGeppfegow0 4-?\n    jyrgxmsr cgeppNFGeppfegow,- !\n        zev geppfegow A {mrhs{2NWFvmhkiGeppfegow?\n        hipixi {mrhs{2NWFvmhkiGeppfegow?\n        jsv ,zev m A 4? m @ geppfegow2pirkxl? m//- !\n            geppfegow_ma,NWFvmhki-?\n        #\n    #\n#-,-?"
                )
            )
        }

        val script = mode + readScript()

        // This block runs only after evaluation finishes. Registration and readiness happen here,
        // not in load().
        wv.evaluate(script) {
            monitor.logger?.d(
                StringDecoder.decode("GsqqsrNwFvmhki"),
                StringDecoder.decode("vikmwxiv nw gshi wyggiwwjypp}")
            )

            val resp2 = JsBridgeResponseModel().apply {
                type = StringDecoder.decode("viu")
                name = StringDecoder.decode("srVikmwxivGeppfego")
                // The sequence is bumped before the id is built, so each id carries a fresh
                // number. The id is the prefix, the number, "_" and the current millis.
                monitor.messageSeq++
                id = StringDecoder.decode("erhvsmhc") +
                        monitor.messageSeq + "_" + System.currentTimeMillis()
                val responseBuilder = ResponseBuilder<Any>()
                DeviceInfo2.collectInfo()
                data = responseBuilder.build()
            }
            // The response goes out first, then the monitor is marked ready, then a flush is
            // scheduled. Keep this order.
            monitor.sendToJs(resp2)
            monitor.setReady(true)
            monitor.scheduleFlush()
        }
    }
}

/**
 * Shifts every character in '!'..'\u007f' back by 37 positions, wrapping within 94 characters.
 */
private fun shiftChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // The net effect is a shift of 4 back, wrapping within 33..126. For example, 37 gives
            // 0 and becomes 33, while 33 gives -4, wraps to 90 and becomes 123. 127 also maps to
            // 123. Characters outside 33..127, such as space and newline, are left unchanged.
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
