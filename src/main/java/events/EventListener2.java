package events;

import config.ConfigFlags;

public interface EventListener2 {
   /**
    * Receives a whole ConfigFlags value in one call.
    */
   void onEvent(ConfigFlags value);
}
