/*
 * Pushes a guess result and a guess type into a GuessGameResultView and chooses between a Lottie
 * animation and a static hand image. setResult and setGuessType store their values, raise bits 0x1
 * and 0x2 in dirtyFlags and call pw. fg takes and clears the flags. When the 0xb mask is hit and
 * both values are non-null, fg writes index and result onto the view and logs its state through
 * Logger. It then toggles between animation and image and sets the image for the result's own
 * guess type.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.view.GuessGameResultView;

import logging.Logger;
import app.feed.items.CounterItem;
import app.live.overlay.GuessResultAnimListener;
import app.live.spans.PrivateRoomAdapter;
import app.strings.StringDecoder;
import app.timing2.GuessType;
import app.ui6.ViewUtils;

import unnamed.StringBuilderUtils;

public final class GuessResultViewBinding extends GuessResultBinding {

  // pending change bits
  public long dirtyFlags;

  public GuessResultViewBinding(Object bindingComponent, View root,
      GuessGameResultView resultView) {
    super(bindingComponent, root, resultView);
  }

  @Override
  public boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void fg() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CounterItem result = this.result;
    Integer guessType = this.guessType;
    // 0xb covers setResult 0x1, setGuessType 0x2 and the 0x8 written by jY.
    if ((dirtyFlags & 0xbL) != 0) {
      GuessGameResultView view = resultView;
      // If either value is null, nothing on the view changes, so it keeps whatever an earlier pass
      // drew.
      if (result != null && guessType != null) {
        // The unboxing of guessType cannot meet null because of the test above. index only feeds
        // the log lines, not the image choice.
        int index = view.index = guessType;
        view.result = result;
        // These log calls only record index, visibility and result. They do not change what the
        // view shows.
        Logger logger = Logger.INSTANCE;
        logger.d(StringDecoder.decode("KyiwwKeqiViwypxZmi{"),
            StringDecoder.decode("wixHexe tswA") + index + StringDecoder.decode("0 zmwmfmpmx}A") + view.getVisibility()
            + StringDecoder.decode("0mxiqA") + result);
        String tag = StringDecoder.decode("KyiwwKeqiViwypxZmi{");
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("wxevxErmqexmsr zmwmfmpmx}A"));
        builder.append(view.binding.animationView.getVisibility());
        builder.append(' ');
        StringBuilderUtils.appendInt(builder, view.index, " mxiqA");
        logger.d(tag, builder.append(view.result).toString());
        CounterItem shownResult = view.result;
        // The branch reads the result back from the view, which was just assigned, so the
        // playAnimation flag of the current result decides.
        if (shownResult != null && shownResult.playAnimation) {
          // show the animation instead of the result image
          ViewUtils.show(view.binding.animationView);
          view.binding.animationView.eI();
          ViewUtils.hide(view.binding.resultImage);
          LottieAnimationView animationView = view.binding.animationView;
          // Each pass through this branch adds a new GuessResultAnimListener through the animation
          // view's hv.i5 member.
          GuessResultAnimListener listener = new GuessResultAnimListener(view);
          animationView.hv.i5.addListener(listener);
        } else {
          // Without playAnimation, the animation view is hidden and the static image is shown at
          // once.
          ViewUtils.hide(view.binding.animationView);
          ViewUtils.show(view.binding.resultImage);
          String imageTag = StringDecoder.decode("KyiwwKeqiViwypxZmi{");
          StringBuilder imageBuilder = new StringBuilder();
          imageBuilder.append(StringDecoder.decode("tpe}Ermq tswmxmsr>"));
          StringBuilderUtils.appendInt(imageBuilder, view.index, " wls{ keqiViwypxMqeki mxiqA");
          logger.d(imageTag, imageBuilder.append(view.result).toString());
        }
        // The image follows result.guessType, which can differ from the guessType field written to
        // view.index.
        CounterItem typedResult = view.result;
        Integer resultType;
        if (typedResult != null) {
          resultType = typedResult.guessType;
        } else {
          resultType = null;
        }
        // pick the image matching the guessed hand
        int rock = GuessType.FUN_GAME_PLAY_GUESS_TYPE_ROCK.getValue();
        // Rock maps to mq0, scissors to mq1 and paper to mqz. For example, a result whose
        // guessType equals the scissors value fails the rock test, passes the scissors test and
        // gets mq1. A null or any other type leaves the current image unchanged.
        if (resultType == null || resultType.intValue() != rock) {
          int scissors = GuessType.FUN_GAME_PLAY_GUESS_TYPE_SCISSORS.getValue();
          if (resultType == null || resultType.intValue() != scissors) {
            int paper = GuessType.FUN_GAME_PLAY_GUESS_TYPE_PAPER.getValue();
            if (resultType != null && resultType.intValue() == paper) {
              view.binding.resultImage.setImageResource(R.mipmap.mqz);
            }
          } else {
            view.binding.resultImage.setImageResource(R.mipmap.mq1);
          }
        } else {
          view.binding.resultImage.setImageResource(R.mipmap.mq0);
        }
      }
    }
  }

  @Override
  public boolean hv(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public void jY() {
    synchronized (this) {
      // This assigns 8, which lies inside the 0xb mask, so the next fg redraws whenever both
      // values are set.
      dirtyFlags = 8;
    }
    pw();
  }

  @Override
  public boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 10 carries the result and id 22 the guess type. These are the same ids the setters pass
    // to notifyPropertyChanged.
    if (10 == variableId) {
      setResult((CounterItem) variable);
    }
    else if (22 == variableId) {
      setGuessType((Integer) variable);
    }
    else if (1 == variableId) {
      PrivateRoomAdapter detail = (PrivateRoomAdapter) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResult(@Nullable CounterItem result) {
    // The field is written before the flag, so an fg reached through pw sees the new result.
    this.result = result;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    pw();
  }

  @Override
  public void setGuessType(@Nullable Integer guessType) {
    this.guessType = guessType;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    pw();
  }

  @Override
  public void setDetail(@Nullable PrivateRoomAdapter detail) {

  }
}
