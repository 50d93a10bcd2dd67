/*
 * Supplies a SocialBizRepository through a static factory method. Each call returns a fresh
 * instance built with the no-argument constructor, so the repository receives no name, URI or
 * cache mode from this method, and callers must not expect one.
 */
package factories;

import app.fields.AppConfigHolder;

import app.locator2.AnimationUtils2;
import app.locator2.ServiceLocator;

import app.net3.CacheMode;

import socialdata.SocialBizRepository;

import com.syradex.lite.vibe.app.repository.network.HttpUri;
import com.syradex.lite.vibe.app.repository.network.WebSocketUri;

import inject.Factory;

public final class SocialBizRepositoryFactory implements Factory {

   public static SocialBizRepository createSocialBizRepository(AppConfigHolder config) {
      AnimationUtils2 bizType = AnimationUtils2.SocialBiz;
      CacheMode cacheMode = CacheMode.PERSISTENT;
      ((HttpUri)ServiceLocator.getBus().getHttp().uri).toString();
      ((WebSocketUri)ServiceLocator.getBus().getWebSocket().uri).toString();
      return new SocialBizRepository();
   }
}
