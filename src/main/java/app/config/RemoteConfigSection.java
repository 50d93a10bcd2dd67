/*
 * Builds one immutable section from a JSON object. The title is required, while the subtitle and
 * image URL are optional, and the image URL has its own fallback default. Each entry of an
 * optional JSON array becomes a SectionItem, kept in order in items.
 */
package app.config;

import app.strings.ReviewConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigSection {
   public final String imageUrl;
   public final ArrayList items;
   public final String subtitle;
   public final String title;

   public RemoteConfigSection(JSONObject json) throws JSONException {
      // getString throws JSONException when the key is absent, so a section without a title fails
      // construction.
      this.title = json.getString(ReviewConfig.decodeString("reqi"));
      this.subtitle = json.optString(ReviewConfig.decodeString("zepyi"));
      this.imageUrl = json.optString(ReviewConfig.decodeString("texlcx}ti"), ReviewConfig.decodeString("efwspyxi"));
      ArrayList list = new ArrayList();
      JSONArray array = json.optJSONArray(ReviewConfig.decodeString("texl"));
      // A missing array leaves items as an empty list rather than null.
      if (array != null) {
         int length = array.length();

         for(int i = 0; i < length; ++i) {
            // getJSONObject throws if an element is not an object, which aborts the whole section.
            list.add(new SectionItem(array.getJSONObject(i)));
         }
      }

      this.items = list;
   }
}
