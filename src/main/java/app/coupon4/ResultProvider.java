/*
 * Public name for ResultSource, letting other packages call fetchResult.
 */
package app.coupon4;

public interface ResultProvider extends ResultSource {

}
