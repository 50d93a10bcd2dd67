package app.platform.view;

import app.utils.CoroutineScope;

public interface ViewScope extends DetailHeaderBinding, CoroutineScope {
}
