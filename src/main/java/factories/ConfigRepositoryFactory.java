/*
 * Supplies a ConfigRepository through a static factory method. Each call returns a fresh instance
 * built with the no-argument constructor, so this method passes the repository no name, HTTP or
 * WebSocket address, or cache mode.
 */
package factories;

import app.fields.AppConfigHolder;

import app.locator2.AnimationUtils2;
import app.locator2.ServiceLocator;

import app.net3.CacheMode;

import configdata.ConfigRepository;

import com.syradex.lite.vibe.app.repository.network.HttpUri;
import com.syradex.lite.vibe.app.repository.network.WebSocketUri;

import inject.Factory;

public final class ConfigRepositoryFactory implements Factory {

   public static ConfigRepository createConfigRepository(AppConfigHolder config) {
      AnimationUtils2 bizType = AnimationUtils2.Biz;
      CacheMode cacheMode = CacheMode.PERSISTENT;
      ((HttpUri)ServiceLocator.getBus().getHttp().uri).toString();
      ((WebSocketUri)ServiceLocator.getBus().getWebSocket().uri).toString();
      return new ConfigRepository();
   }
}
