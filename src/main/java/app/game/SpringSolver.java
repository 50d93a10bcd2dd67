package app.game;

public final class SpringSolver {
    public double naturalFrequency;
    public float dampingRatio;
    public float target;

    // Returns the new position (high 32 bits) and velocity (low 32 bits) as raw float bits.
    public final long valueAt(float position, long timeMillis, float startVelocity) {
        // Solved relative to target so the spring rests at zero, and target is added back at the
        // end.
        float delta = position - this.target;
        // Milliseconds become seconds, e.g. 250 ms gives 0.25, so naturalFrequency is applied per
        // second.
        double seconds = timeMillis / 1000.0d;
        float ratio = this.dampingRatio;
        double ratioSquared = (double) ratio * ratio;
        double frequency = this.naturalFrequency;
        double decayRate = -ratio * frequency;
        double newPosition;
        double newVelocity;
        if (ratio > 1.0f) {
            // overdamped: two real roots
            double rootOffset = Math.sqrt(ratioSquared - 1) * frequency;
            double rootPlus = decayRate + rootOffset;
            double rootMinus = decayRate - rootOffset;
            double distance = delta;
            // Chosen so position at time zero equals distance and velocity equals startVelocity.
            double coeffPlus = (rootMinus * distance - startVelocity) / (rootMinus - rootPlus);
            double coeffMinus = distance - coeffPlus;
            double minusExponent = rootMinus * seconds;
            double minusTerm = Math.exp(minusExponent) * coeffMinus;
            double plusExponent = seconds * rootPlus;
            newPosition = Math.exp(plusExponent) * coeffPlus + minusTerm;
            double minusVelocity = Math.exp(minusExponent) * (coeffMinus * rootMinus);
            double plusVelocity = Math.exp(plusExponent) * (coeffPlus * rootPlus);
            newVelocity = plusVelocity + minusVelocity;
        } else if (ratio != 1.0f) {
            // underdamped: oscillating
            double one = 1;
            // A ratio of exactly 1 is routed to the last branch, because here it would make
            // dampedFrequency zero and the division below infinite.
            double dampedFrequency = Math.sqrt(one - ratioSquared) * frequency;
            double distance = delta;
            double sinCoeff = (-decayRate * distance + startVelocity) * (one / dampedFrequency);
            double angle = dampedFrequency * seconds;
            double decayExponent = seconds * decayRate;
            double decay = Math.exp(decayExponent);
            double cosTerm = Math.cos(angle) * distance;
            newPosition = (Math.sin(angle) * sinCoeff + cosTerm) * decay;
            double decay2 = Math.exp(decayExponent);
            double sinTerm = Math.sin(angle) * (-dampedFrequency * distance);
            // The last term is the derivative of the decay factor applied to the position.
            newVelocity = (Math.cos(angle) * (dampedFrequency * sinCoeff) + sinTerm) * decay2 + decayRate * newPosition;
        } else {
            // critically damped
            double distance = delta;
            double coeff = frequency * distance + startVelocity;
            double exponent = -frequency * seconds;
            double linear = seconds * coeff + distance;
            newPosition = Math.exp(exponent) * linear;
            // Derivative of the exponential factor. coeffPart below is the derivative of the
            // linear part.
            double decayPart = Math.exp(exponent) * linear * -this.naturalFrequency;
            double coeffPart = Math.exp(exponent) * coeff;
            newVelocity = coeffPart + decayPart;
        }
        long positionBits = Float.floatToRawIntBits((float) (newPosition + this.target));
        // Velocity is masked to 32 bits so its sign extension cannot overwrite the position stored
        // in the high half.
        return Float.floatToRawIntBits((float) newVelocity) & 0xffffffffL | positionBits << 32;
    }
}
