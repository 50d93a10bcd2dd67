/*
 * Animates a float with a damped spring and estimates how long the spring takes to settle. The
 * constructor checks damping ratio and stiffness and stores them in one SpringSolver. getPosition
 * and getVelocity share that solver: each call rewrites its target, then reads one half of the
 * packed long it returns. getDurationNanos finds the roots of the spring equation from the same
 * solver and solves for when the displacement, measured in units of the mass field, reaches 1.
 */
package app.game;

public final class BannerHost implements Keyframe {
   public final float mass;
   public final SpringSolver solver;

   public BannerHost(float dampingRatio, float stiffness, float mass) {
      this.mass = mass;
      // The defaults are target 1, stiffness 50 stored as its square root, and damping 1, so the
      // stiffness check below sees 50 and passes.
      SpringSolver spring = new SpringSolver();
      spring.target = 1.0F;
      spring.naturalFrequency = Math.sqrt(50.0D);
      spring.dampingRatio = 1.0F;
      if (dampingRatio < 0.0F) {
         Preconditions.checkArgument("Damping ratio must be non-negative");
      }

      spring.dampingRatio = dampingRatio;
      // Checks the stiffness currently set, before the new one is applied
      if ((float)(spring.naturalFrequency * spring.naturalFrequency) <= 0.0F) {
         Preconditions.checkArgument("Spring stiffness constant must be positive.");
      }

      // Stiffness is kept as its square root: 400 is stored as 20 and squared back to 400 in
      // getDurationNanos.
      spring.naturalFrequency = Math.sqrt((double)stiffness);
      this.solver = spring;
   }

   @Override
   public final float getInitialVelocity(float initialValue, float targetValue, float initialVelocity) {
      return 0.0F;
   }

   @Override
   public final float getPosition(float initialValue, long playTimeNanos, float targetValue, float initialVelocity) {
      // Nanoseconds are truncated to whole milliseconds before solving, so 16,666,667 ns becomes
      // 16 ms.
      playTimeNanos /= 1000000L;
      SpringSolver spring = this.solver;
      spring.target = targetValue;
      // The upper 32 bits carry the value, the lower 32 bits the velocity
      return Float.intBitsToFloat((int)(spring.valueAt(initialValue, playTimeNanos, initialVelocity) >> 32));
   }

   @Override
   public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
      SpringSolver spring = this.solver;
      double naturalFrequency = spring.naturalFrequency;
      float stiffness = (float)(naturalFrequency * naturalFrequency);
      float dampingRatio = spring.dampingRatio;
      float threshold = this.mass;
      // Dividing by mass makes the settle level of 1 equal a distance of mass in the caller's
      // units. For example, going from 0 to 100 with mass 0.5 gives a scaled displacement of −200.
      float displacement = (initialValue - targetValue) / threshold;
      float velocity = initialVelocity / threshold;
      long millis;
      // With no damping the spring never settles. 9,223,372,036,854 ms times 1,000,000 stays just
      // under Long.MAX_VALUE nanoseconds.
      if (dampingRatio == 0.0F) {
         millis = 9223372036854L;
      } else {
         double k = stiffness;
         double zeta = dampingRatio;
         double v0 = velocity;
         double x0 = displacement;
         double delta = 1.0D;
         // These are the roots of r² + b·r + k = 0 with b = 2ζ√k. For k = 400 and ζ = 0.5: b = 20
         // and the discriminant is −1200, so r1 = −10 with an imaginary part of about 17.32.
         double b = zeta * 2.0D * Math.sqrt(k);
         double discriminant = b * b - k * 4.0D;
         double rootReal;
         if (discriminant < 0.0D) {
            rootReal = 0.0D;
         } else {
            rootReal = Math.sqrt(discriminant);
         }

         double rootImaginary = discriminant < 0.0D ? Math.sqrt(Math.abs(discriminant)) : 0.0D;
         double negB = -b;
         double r1 = (negB + rootReal) * 0.5D;
         double r1Imaginary = rootImaginary * 0.5D;
         double r2 = (negB - rootReal) * 0.5D;
         if (x0 == 0.0D && v0 == 0.0D) {
            millis = 0L;
         } else {
            if (x0 < 0.0D) {
               v0 = -v0;
            }

            double p0 = Math.abs(x0);
            double change = Double.MAX_VALUE;
            double t;
            if (zeta > 1.0D) {
               // Overdamped
               double rootDiff = r1 - r2;
               // Position is c1·e^(r1·t) + c2·e^(r2·t). The first guess for t is the later of the
               // times at which each term alone decays to 1.
               double c2 = (r1 * p0 - v0) / rootDiff;
               double c1 = p0 - c2;
               t = Math.log(Math.abs(delta / c1)) / r1;
               double t2 = Math.log(Math.abs(delta / c2)) / r2;
               if (!Double.isFinite(t)) {
                  t = t2;
               } else if (Double.isFinite(t2)) {
                  t = Math.max(t, t2);
               }

               double c1r1 = c1 * r1;
               // This is the time where the slope is zero. Newton below solves x(t) + delta = 0,
               // so delta picks the target level. It is flipped to −1, aiming at x = 1, when no
               // turning point lies at a positive time or the curve turns before reaching −1.
               double tInflection = Math.log(c1r1 / (-c2 * r2)) / (r2 - r1);
               if (!Double.isNaN(tInflection) && !(tInflection <= 0.0D)) {
                  if (tInflection > 0.0D) {
                     double c1Term = Math.exp(r1 * tInflection) * c1;
                     if (-(Math.exp(tInflection * r2) * c2 + c1Term) < delta) {
                        if (c2 > 0.0D && c1 < 0.0D) {
                           t = 0.0D;
                        }

                        delta = -delta;
                     } else {
                        // Otherwise Newton starts at the inflection point, where the second
                        // derivative is zero.
                        t = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                     }
                  } else {
                     t = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                  }
               } else {
                  delta = -delta;
               }

               double c1Slope = Math.exp(r1 * t) * c1r1;
               double c2r2 = c2 * r2;
               // Newton is skipped when the slope at t is below 1e-4, where its step would divide
               // by almost zero.
               if (!(Math.abs(Math.exp(r2 * t) * c2r2 + c1Slope) < 1.0E-4D)) {
                  // Newton's method on the position curve
                  int iteration = 0;
                  // Iteration stops once a step moves t by less than 0.001 s, or after 100 steps.
                  while (change > 0.001D && iteration < 100) {
                     ++iteration;
                     double r1t = r1 * t;
                     double c1Part = Math.exp(r1t) * c1;
                     double r2t = r2 * t;
                     double position = Math.exp(r2t) * c2 + c1Part + delta;
                     double c1Derivative = Math.exp(r1t) * c1r1;
                     double next = t - position / (Math.exp(r2t) * c2r2 + c1Derivative);
                     change = Math.abs(t - next);
                     t = next;
                  }
               }
            } else if (zeta < 1.0D) {
               // Underdamped
               double c2 = (v0 - r1 * p0) / r1Imaginary;
               // Solves for when the envelope √(c2² + p0²)·e^(r1·t) reaches 1. With k = 400, ζ =
               // 0.5, x0 = 100 and v0 = 0: c2 ≈ 57.7, the amplitude ≈ 115.5 and t ≈ 0.475 s, which
               // gives 474 ms.
               t = Math.log(delta / Math.sqrt(c2 * c2 + p0 * p0)) / r1;
            } else {
               // Critically damped
               double r1p0 = r1 * p0;
               // Position is (p0 + c2·t)·e^(r1·t). Six fixed-point steps estimate when the
               // t·e^(r1·t) term alone falls to 1.
               double c2 = v0 - r1p0;
               t = Math.log(Math.abs(delta / p0)) / r1;
               double log;
               double logBase = log = Math.log(Math.abs(delta / c2));
               for (int i = 0; i < 6; ++i) {
                  log = logBase - Math.log(Math.abs(log / r1));
               }

               double t2 = log / r1;
               if (!Double.isFinite(t)) {
                  t = t2;
               } else if (Double.isFinite(t2)) {
                  t = Math.max(t, t2);
               }

               // This is the time where the slope is zero. delta is chosen as in the overdamped
               // case; otherwise t restarts at the inflection point, −2/r1 − p0/c2.
               double tInflection = -(r1p0 + c2) / (r1 * c2);
               double r1tInflection = r1 * tInflection;
               double p0Term = Math.exp(r1tInflection) * p0;
               double positionAtInflection = Math.exp(r1tInflection) * (c2 * tInflection) + p0Term;
               if (!Double.isNaN(tInflection) && !(tInflection <= 0.0D)) {
                  if (!(tInflection > 0.0D) || !(-positionAtInflection < delta)) {
                     t = -(2.0D / r1) - p0 / c2;
                  } else {
                     if (c2 < 0.0D && p0 > 0.0D) {
                        t = 0.0D;
                     }

                     delta = -delta;
                  }
               } else {
                  delta = -delta;
               }

               // Newton's method on the position curve
               int iteration = 0;
               while (change > 0.001D && iteration < 100) {
                  ++iteration;
                  double r1t = r1 * t;
                  double next = t - (Math.exp(r1t) * (c2 * t + p0) + delta) / (Math.exp(r1t) * ((1 + r1t) * c2 + r1p0));
                  change = Math.abs(t - next);
                  t = next;
               }
            }

            // Seconds are truncated to milliseconds before being scaled to nanoseconds, so the
            // result is always a multiple of 1,000,000.
            millis = (long)(t * 1000.0D);
         }
      }

      return millis * 1000000L;
   }

   @Override
   public final float getVelocity(float initialValue, long playTimeNanos, float targetValue, float initialVelocity) {
      playTimeNanos /= 1000000L;
      SpringSolver spring = this.solver;
      spring.target = targetValue;
      return Float.intBitsToFloat((int)(spring.valueAt(initialValue, playTimeNanos, initialVelocity) & -1L));
   }

   @Override
   public final Animation2 toAnimation(TwoWayConverter converter) {
      return new ReferrerClientHolder(this);
   }
}
