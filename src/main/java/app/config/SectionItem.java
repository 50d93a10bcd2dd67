package app.config;

import org.json.JSONObject;

/** One entry of a remote config section's list, kept as its JSON object. */
public final class SectionItem {
   public final JSONObject json;

   public SectionItem(JSONObject json) {
      this.json = json;
   }
}
