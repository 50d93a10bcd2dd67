/*
 * Declares an abstract binding over a GuessGameResultView. It keeps the nullable guess type and
 * CounterItem result that subclasses push into the view. GuessResultViewBinding implements its
 * three setters. The constructor passes the root view and the binding component to kg_2.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.feed.items.CounterItem;
import app.live.spans.PrivateRoomAdapter;

import com.syradex.lite.vibe.app.live.view.GuessGameResultView;

public abstract class GuessResultBinding extends kg_2 {

  @NonNull
  public final GuessGameResultView resultView;
  public Integer guessType;
  public CounterItem result;

  public GuessResultBinding(Object _bindingComponent, View _root, GuessGameResultView resultView) {
    super(_root, 0, _bindingComponent);
    this.resultView = resultView;
  }

  public abstract void setResult(@Nullable CounterItem result);
  public abstract void setGuessType(@Nullable Integer guessType);
  public abstract void setDetail(@Nullable PrivateRoomAdapter detail);
}
