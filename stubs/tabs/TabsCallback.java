// Stand-in for the app's copy of the Custom Tabs callback interface (outside code, not served under
// this name); built on androidx.browser's ICustomTabsCallback. The stub ignores the events.
package tabs;

import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.ICustomTabsCallback;

public interface TabsCallback extends ICustomTabsCallback {

    abstract class Stub extends ICustomTabsCallback.Stub implements TabsCallback {

        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {
        }

        @Override
        public void extraCallback(String callbackName, Bundle args) {
        }

        @Override
        public void onMessageChannelReady(Bundle extras) {
        }

        @Override
        public void onPostMessage(String message, Bundle extras) {
        }

        @Override
        public void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras) {
        }
    }
}
