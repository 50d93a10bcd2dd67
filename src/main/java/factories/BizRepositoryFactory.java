/*
 * Builds a BizRepository named after AnimationUtils2.Biz, pointed at the HTTP and WebSocket URIs
 * of the ServiceLocator bus, with INCONSTANT_PRECEDE caching. Each cast throws ClassCastException
 * if the bus holds a different URI type.
 */
package factories;

import app.fields.AppConfigHolder;

import app.locator2.AnimationUtils2;
import app.locator2.ServiceLocator;

import app.net3.CacheMode;

import bizdata.BizRepository;

import com.syradex.lite.vibe.app.repository.network.HttpUri;
import com.syradex.lite.vibe.app.repository.network.WebSocketUri;

import inject.Factory;

public final class BizRepositoryFactory implements Factory {

   public static BizRepository createBizRepository(AppConfigHolder config) {
      return new BizRepository(AnimationUtils2.Biz.getName(), ((HttpUri)ServiceLocator.getBus().getHttp().uri).toString(), ((WebSocketUri)ServiceLocator.getBus().getWebSocket().uri).toString(), CacheMode.INCONSTANT_PRECEDE);
   }
}
