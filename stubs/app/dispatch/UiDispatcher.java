package app.dispatch;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx Dispatchers.Main under the name the code calls. */
public final class UiDispatcher {
    public final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
}
