package api;

import kotlin.Unit;

import HttpAnnotations.Get;
import HttpAnnotations.Json;
import HttpAnnotations.Query;
import HttpAnnotations.Url;

import calls.ApiCall;

public interface ApiService {

    final class DefaultImpls {

        /**
         * Fills the tickbat query with a fixed one-character value, rotated like the other labels.
         * Callers supply only the URL and tickdata.
         */
        public static ApiCall fetchTickDataBatch(ApiService apiService, String str, String str2) {
            // decode the obfuscated batch value by rotating the printable character
            char[] cs = new char[1];
            int charAt = "5".charAt(0);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int rotated = charAt % 94;
                charAt = (rotated < 0 ? rotated + 94 : rotated) + 33;
            }
            cs[0] = (char) charAt;
            return apiService.fetchTickData(str, str2, new String(cs));
        }
    }

    @Get
    @Json
    ApiCall<Unit> fetchTickData(@Url String str, @Query("tickdata") String str2, @Query("tickbat") String str3);
}
