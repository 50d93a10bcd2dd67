/*
 * A card for an incoming call that inflates its layout into itself, sets its background and keeps
 * references to the avatar image and three text views for callers to fill.
 */
package com.syradex.lite.vibe.app.thirdlib.agora_ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.syradex.lite.vibe.app.R;

public final class CallIncomingUserInfoCardView extends ConstraintLayoutWrapper
{
  public final TextView nameView;
  public final ImageView avatarView;
  public final TextView infoView;
  public final TextView extraView;

  public CallIncomingUserInfoCardView(Context context, AttributeSet attrs){
    super(context,attrs);
    View.inflate(context, R.layout.pml, this);
    setBackgroundResource(R.drawable.dkj);

    // Each lookup is cast to its expected widget type. A missing id leaves the field null, and a
    // view of another type throws ClassCastException.
    View  view = this.findViewById(R.id.ivAvatar);
    this.avatarView = (ImageView)view;
    view = this.findViewById(R.id.tvName);

    this.nameView = (TextView)view;
    view = this.findViewById(R.id.iln);

    this.infoView = (TextView)view;
    view = this.findViewById(R.id.ioc);

    this.extraView = (TextView)view;

  }

}
