/*
 * Read-only view of an attribution result: ad id, campaign, network and SDK code.
 */
package app.attribution;

/** Attribution data interface. */
public interface AttributionInfo {
   String getAdId();

   String getCampaign();

   String getNetwork();

   int getSdkCode();
}
