/*
 * Package-private contract producing a ReasonedResult; reached elsewhere through ResultProvider.
 */
package app.coupon4;

interface ResultSource {

    ReasonedResult fetchResult();
}
