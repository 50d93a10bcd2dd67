package statemachine;

import java.util.List;

/**
 * Compares a pin format with the formats another pin offers. The checks run in order and the first
 * difference is the result: major type, data kind, then (audio) sample format, rate and channels.
 */
public final class FormatUtil {

    public enum MatchResult {
        MEDIA_FORMAT_MATCHED,
        MEDIA_FORMAT_TYPE_NOT_OFFER,
        MEDIA_MAJOR_TYPE_NOT_MATCHED,
        MEDIA_SUB_TYPE_NOT_MATCHED,
        MEDIA_BIT_WIDTH_NOT_MATCHED,
        MEDIA_SAMPLE_RATE_NOT_MATCHED,
        MEDIA_CHANNEL_NOT_MATCHED
    }

    private FormatUtil() {
    }

    public static MatchResult match(CryptoInfo offer, CryptoInfo supported) {
        if (offer == null || supported == null) {
            return MatchResult.MEDIA_FORMAT_TYPE_NOT_OFFER;
        }
        if (offer.majorType != supported.majorType) {
            return MatchResult.MEDIA_MAJOR_TYPE_NOT_MATCHED;
        }
        if (offer.subType != supported.subType) {
            return MatchResult.MEDIA_SUB_TYPE_NOT_MATCHED;
        }
        if (offer.majorType != CryptoInfo.MajorType.AUDIO) {
            return MatchResult.MEDIA_FORMAT_MATCHED;
        }
        if (offer.format == null || supported.format == null) {
            return MatchResult.MEDIA_FORMAT_TYPE_NOT_OFFER;
        }
        if (offer.format.sampleFormat != supported.format.sampleFormat) {
            return MatchResult.MEDIA_BIT_WIDTH_NOT_MATCHED;
        }
        if (offer.format.sampleRate != supported.format.sampleRate) {
            return MatchResult.MEDIA_SAMPLE_RATE_NOT_MATCHED;
        }
        if (offer.format.channelCount != supported.format.channelCount) {
            return MatchResult.MEDIA_CHANNEL_NOT_MATCHED;
        }
        return MatchResult.MEDIA_FORMAT_MATCHED;
    }

    /** A match with any of the offered formats; otherwise the result for the last one. */
    public static MatchResult match(CryptoInfo offer, List<CryptoInfo> supported) {
        MatchResult result = MatchResult.MEDIA_FORMAT_TYPE_NOT_OFFER;
        if (supported != null) {
            for (CryptoInfo format : supported) {
                result = match(offer, format);
                if (result == MatchResult.MEDIA_FORMAT_MATCHED) {
                    break;
                }
            }
        }
        return result;
    }
}
