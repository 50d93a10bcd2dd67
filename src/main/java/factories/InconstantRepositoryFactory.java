/*
 * Builds an InconstantRepository named after AnimationUtils2.Biz, given the HTTP and WebSocket URI
 * strings from the ServiceLocator bus, and set to INCONSTANT_PRECEDE caching. Each call creates a
 * new instance, and each cast throws ClassCastException if the bus holds a different URI type.
 */
package factories;

import app.fields.AppConfigHolder;

import app.locator2.AnimationUtils2;
import app.locator2.ServiceLocator;

import app.net3.CacheMode;

import inconstantdata.InconstantRepository;

import com.syradex.lite.vibe.app.repository.network.HttpUri;
import com.syradex.lite.vibe.app.repository.network.WebSocketUri;

import inject.Factory;

public final class InconstantRepositoryFactory implements Factory {

   public static InconstantRepository createInconstantRepository(AppConfigHolder config) {
      return new InconstantRepository(AnimationUtils2.Biz.getName(), ((HttpUri)ServiceLocator.getBus().getHttp().uri).toString(), ((WebSocketUri)ServiceLocator.getBus().getWebSocket().uri).toString(), CacheMode.INCONSTANT_PRECEDE);
   }
}
