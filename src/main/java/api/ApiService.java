/*
 * A Retrofit service for one GET call whose URL is given at call time, plus two query parameters.
 * The static helper fills the third parameter itself, so callers pass only the service, the URL
 * and one value.
 */
package api;

import kotlin.Unit;

import retrofit2.http.GET;
import HttpAnnotations.Json;
import retrofit2.http.Query;
import retrofit2.http.Url;
import retrofit2.Call;

public interface ApiService {

    final class DefaultImpls {

        public static Call fetchTickDataBatch(ApiService apiService, String str, String str2) {
            // decode the obfuscated batch value by rotating the printable character
            char[] cs = new char[1];
            int charAt = "5".charAt(0);
            // Only codes from 33 to 127 are shifted. For example, 35 becomes -2, which is raised
            // to 92 and then to 125. Java's % can give a negative remainder, hence the +94.
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int rotated = charAt % 94;
                charAt = (rotated < 0 ? rotated + 94 : rotated) + 33;
            }
            cs[0] = (char) charAt;
            return apiService.fetchTickData(str, str2, new String(cs));
        }
    }

    @GET
    @Json
    Call<Unit> fetchTickData(@Url String str, @Query("tickdata") String str2, @Query("tickbat") String str3);
}
