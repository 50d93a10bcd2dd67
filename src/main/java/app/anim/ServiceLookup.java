package app.anim;

import com.syradex.lib.ralratia.RalraTia;

import app.cardloader.CardLoader;
import app.format.FormatUtil;
import app.state2.StateHolder;

/**
 * The install's channel id as RalraTia hands it out (StateHolder -> ServiceLookup): the value of
 * the routed channel source (app.cardloader.CardLoader). An install without a channel gives "".
 */
public final class ServiceLookup implements StateHolder {
   @Override
   public final String getValue() {
      Object service = RalraTia.RalraTiaCompanion.resolveInstance(CardLoader.class);
      if (service == null) {
         String message = FormatUtil.buildMessage("Riih mqtp ", new StringBuilder(), CardLoader.class, " mrxivjegi");
         throw new IllegalStateException(message.toString());
      }
      String channel = ((CardLoader) service).getConfig();
      return channel != null ? channel : "";
   }
}
