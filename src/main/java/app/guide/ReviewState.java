/*
 * Static holders for the Play review manager and for the ReviewInfo that ReviewCompleteListener
 * stores after a successful request.
 */
package app.guide;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewState {
    public static ReviewManager reviewManager;
    public static ReviewInfo reviewInfo;
}
