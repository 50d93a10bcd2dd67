package urlsource;

import app.attribution.AttributionInfo;
import app.bootstrap.ServiceLocator;
import app.settings.AttributionListener;
import app.sources.AttributionSource;
import app.strings.ReviewConfig;

import textutil.StringUtils;
import textutil.StringUtils2;

/**
 * Holds the current AttributionInfo and replaces it only when a new, different url arrives.
 */
public abstract class UrlSourceBase implements AttributionSource {
   public AttributionListener provider;
   public AttributionInfo current;

   @Override
   public final void setProvider(AttributionListener listener) {
      this.provider = listener;
      // refresh runs as soon as a listener is set, so subclasses can report through it right away.
      this.refresh();
   }

   @Override
   public final AttributionInfo getCurrent() {
      return this.current;
   }

   public abstract void refresh();

   public abstract AttributionInfo createSource(String url);

   public final void updateUrl(String url) {
      // A null or blank url leaves the current source unchanged.
      if (url != null && !StringUtils.isBlank(url)) {
         AttributionInfo current = this.current;
         // An url equal to the current source's ad id is ignored, so the source is not rebuilt or
         // logged again.
         if (current != null && StringUtils2.equalsText(url, current.getAdId(), false)) {
            return;
         }

         ServiceLocator.getService()
                 .d(ReviewConfig.decodeL8S("EfwxvegxExxvmfyxmsr"), ReviewConfig.decodeL8S("vijivviv> ") + url);
         this.current = this.createSource(url);
      }
   }
}
