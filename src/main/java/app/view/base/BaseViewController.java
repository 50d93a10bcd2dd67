/*
 * Base OverlayView that delegates to a presenter built by the subclass in initialize. initialize
 * must run before any other method, since presenter and stateHolder start null. Views come from
 * the presenter's view holder. show and hide first record the wanted state in host.shown, then act
 * only when visibility, presenter readiness and a container allow it. resetAll clears the
 * presenter and the state holder and, unless host.preserveOnReset was set, drops host.pendingState
 * and marks the host hidden.
 */
package app.view.base;

import android.view.View;
import android.widget.FrameLayout;

import model.BaseModel;
import overlay.Logger;
import app.presenter.contract.PresenterContract;
import app.view.contract.OverlayView;
import app.view.holder.ViewHolderContract;

public abstract class BaseViewController<F extends BaseModel, P extends PresenterContract<F>> implements OverlayView {

    public final F host;
    public P presenter;
    public ResettableState<F> stateHolder;

    public BaseViewController(F host) {
        this.host = host;
    }

    public abstract P createPresenter(F state);

    public final void initialize() {
        this.presenter = createPresenter(host);
        this.stateHolder = new ResettableState<>(host);
    }

    @Override
    public final FrameLayout getContainerView() {
        ViewHolderContract holder = presenter.getViewHolder();
        return holder != null ? holder.getContainerView() : null;
    }

    @Override
    public final View getView() {
        ViewHolderContract holder = presenter.getViewHolder();
        return holder != null ? holder.getChildView() : null;
    }

    @Override
    public final void cancel() {
        if (getContainerView() != null && isVisible()) {
            boolean active = stateHolder.host.active;
        }
        resetAll();
    }

    @Override
    public final void hide() {
        // host.shown is updated even when the container is missing, so it reflects the requested
        // state rather than what is on screen.
        if (host.shown) {
            host.shown = false;
        }
        if (!isVisible()) return;
        if (getContainerView() == null) return;
        boolean active = stateHolder.host.active;
        presenter.dismiss();
    }

    @Override
    public final void show() {
        if (!host.shown) {
            host.shown = true;
        }
        if (isVisible()) return;
        // A presenter that is not ready blocks showing, but host.shown has already been set to
        // true.
        if (!presenter.isReady()) return;
        if (getContainerView() == null) return;
        presenter.show();
        boolean active = stateHolder.host.active;
    }

    @Override
    public final boolean isVisible() {
        FrameLayout container = getContainerView();
        if (container == null) return false;

        // A non-null override from the presenter wins over the container's attachment and
        // visibility.
        Boolean override = presenter.getVisibleOverride();
        if (override != null) return override;

        return container.isAttachedToWindow() && container.getVisibility() == View.VISIBLE;
    }

    public void resetAll() {
        presenter.reset();
        stateHolder.reset();

        // preserveOnReset spares only one reset: it is cleared here, so the next reset drops the
        // pending state.
        if (host.preserveOnReset) {
            host.preserveOnReset = false;
        } else {
            host.pendingState = null;
            host.shown = false;
        }
        Logger logger = host.logger;
        char[] chars = new char[33];
        // Shifts each printable ASCII character back by four to restore the text.
        for (int i = 0; i < 33; i++) {
            int charAt = "j|Zmi{1pmjig}gpi1B gshi1BgergipJ|".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        logger.debug(new String(chars));
    }
}
